/*
 * Pairs a string to send with the string expected back; the SerializedName annotations fix the
 * Gson JSON keys.
 */
package com.quaranix.a35.scottsight.models

import com.google.gson.annotations.SerializedName

class SendReceivePair {
    @SerializedName("sendString")
    var sendString: String = ""

    @SerializedName("receiveString")
    var receiveString: String = ""
}
