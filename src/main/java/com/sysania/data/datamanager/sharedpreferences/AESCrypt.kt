package com.sysania.data.datamanager.sharedpreferences

import android.util.Base64
import com.sysania.utils.Log
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES (CBC, PKCS5 padding) for the values kept in the preferences. The key is fixed for the app, so
 * what one install wrote can be read back by the next start. Each value gets its own random IV,
 * stored in front of the cipher text, and the whole is kept as Base64.
 */
object AESCrypt {

    private const val TAG = "AESCrypt"

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    /**
     * This is the AES block size, and also the length of the IV prefix that decrypt strips off.
     */
    private const val IV_LENGTH = 16

    /**
     * The 256-bit key is the SHA-256 of a fixed string, so it never has to be stored anywhere.
     */
    private val key: SecretKeySpec by lazy {
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("com.sysania.shotl.preferences".toByteArray(Charsets.UTF_8)), "AES")
    }

    fun encrypt(message: String): String {
        val iv = ByteArray(IV_LENGTH)
        // A fresh IV on every call means the same value encrypts to different text each time it is
        // written.
        SecureRandom().nextBytes(iv)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))

        // The layout is the 16 IV bytes, then the cipher text. For example, a 5-byte message pads
        // to 16 bytes, giving 32 bytes in total, which is 44 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(message.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * A null value gives null, and so does a value that was not written by encrypt, since nothing
     * can be read from it.
     */
    fun decrypt(encrypted: String?): String? {
        if (encrypted == null) return null

        return try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)

            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, IV_LENGTH))

            // Input shorter than 16 bytes, or with bad padding, throws here, and the catch turns
            // that into null.
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: Exception) {
            // Only the exception's type and message are logged, never the value.
            Log.e(TAG, e.toString())
            null
        }
    }
}
