package com.sysania.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * Computes the app hash that the SMS Retriever API expects at the end of a verification SMS:
 * per signing certificate, SHA-256 of "<package name> <certificate as hex chars>", its first
 * 9 bytes in Base64 without padding, cut to 11 characters.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    /** Property form of getAppSignatures(); callers use both. */
    val appSignatures: ArrayList<String>
        @JvmName("appSignatures") get() = getAppSignatures()

    /** One hash per signing certificate of this app; empty if they can't be read. */
    @Suppress("DEPRECATION")
    fun getAppSignatures(): ArrayList<String> {
        val appCodes = ArrayList<String>()
        try {
            val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            signatures?.forEach { appCodes.add(hash(packageName, it.toCharsString())) }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Package not found: ${e.message}")
        }
        return appCodes
    }

    private fun hash(packageName: String, signature: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$packageName $signature".toByteArray())
        val base64Hash = Base64.encodeToString(digest.copyOfRange(0, NUM_HASHED_BYTES), Base64.NO_PADDING or Base64.NO_WRAP)
        return base64Hash.substring(0, NUM_BASE64_CHAR)
    }

    companion object {
        private const val TAG = "AppSignatureHelper"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11
    }
}
