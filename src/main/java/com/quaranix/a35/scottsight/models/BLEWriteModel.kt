/*
 * Result of one BLE write for a UUID: one constructor sets success true, the other sets it false
 * with an error message.
 */
package com.quaranix.a35.scottsight.models

import java.util.UUID

class BLEWriteModel{

    var mUUID : UUID? = null
    var mSuccess : Boolean? = null
    var mError : String? = null

    constructor(uuid: UUID) {
        this.mUUID = uuid
        mSuccess = true
    }

    constructor(uuid: UUID, error : String){
        this.mUUID = uuid
        this.mError = error
        mSuccess = false
    }
}
