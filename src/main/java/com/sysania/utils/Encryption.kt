/*
 * Hashes strings with MD5 or SHA-256 through MessageDigest and returns either lowercase hex text
 * or the raw digest bytes. Input is encoded as UTF-8.
 */
package com.sysania.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Encryption {

    fun md5(string: String): String {
        var string = string
        try {
            val messageDigest: MessageDigest
            messageDigest = MessageDigest.getInstance("MD5")
            val bytes = string.toByteArray()
            messageDigest.update(bytes, 0, bytes.size)
            // BigInteger drops leading zero digits, so the loop pads the hex back to MD5's 32
            // characters; if MD5 is unavailable the input comes back unchanged.
            string = BigInteger(1, messageDigest.digest()).toString(16)
            while (string.length < 32) {
                string = "0$string"
            }
        } catch (e: NoSuchAlgorithmException) {
            println("Exception while encrypting to md5")
            e.printStackTrace()
        }

        return string
    }

    fun sha256(base: String): String {
        try {
            val digest = MessageDigest.getInstance("SHA-256")

            val hash = digest.digest(base.toByteArray(charset("UTF-8")))
            val hexString = StringBuffer()

            for (i in hash.indices) {
                // Masking with 0xff maps negative bytes to 0..255, and a single hex digit gets a
                // leading zero, giving 64 characters in all.
                val hex = Integer.toHexString(0xff and hash[i].toInt())
                if (hex.length == 1) hexString.append('0')
                hexString.append(hex)
            }

            return hexString.toString()
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }

    }

    /**
     * Returns the 32 raw digest bytes; any failure is rethrown wrapped in a RuntimeException.
     */
    fun sha256InBytes(value: String): ByteArray {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val utf8: ByteArray
            utf8 = value.toByteArray(charset("UTF-8"))

            digest.update(utf8, 0, utf8.size)
            return digest.digest()
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }

    }
}
