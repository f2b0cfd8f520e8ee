/*
 * Result of one BLE read for a UUID: the constructor chosen fills either the bytes read or an
 * error message, leaving the other null.
 */
package com.quaranix.a35.scottsight.models

import java.util.UUID

class BLEReadModel{
    var mUUID : UUID? = null
    var mReadBytes : ByteArray? = null
    var mError : String? = null
    constructor(uuid: UUID, bytesRead: ByteArray) {
        this.mUUID = uuid
        this.mReadBytes = bytesRead
    }

    constructor(uuid: UUID, error : String){
        this.mUUID = uuid
        this.mError = error
    }
}
