/*
 * Wraps a platform SharedPreferences so that values pass through AESCrypt on every read and write
 * while keys stay in clear text. Reads fetch the stored string, decrypt it and parse it back to
 * the asked type, falling back to the default when it is missing or unreadable. Writes go through
 * ObscuredEditor, which turns each number or boolean into its text before encrypting, so every
 * stored value is a string or a set of strings.
 */
package com.sysania.data.datamanager.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences over the platform's preferences file of the same name, keeping every stored
 * value encrypted with AESCrypt. Keys are stored as they are; numbers and booleans are kept as
 * encrypted text.
 */
class ObscuredSharedPreferences(private val delegate: SharedPreferences) : SharedPreferences {

    companion object {
        fun getPrefs(context: Context?, name: String, mode: Int): ObscuredSharedPreferences {
            // A null context throws here through the !! operator.
            return ObscuredSharedPreferences(context!!.getSharedPreferences(name, mode))
        }
    }

    /**
     * A missing key and a value that cannot be decrypted both give null, so the callers below fall
     * back to their default.
     */
    private fun read(key: String?): String? = AESCrypt.decrypt(delegate.getString(key, null))

    /**
     * Only String values are decrypted; a stored string set fails the cast and appears as null
     * under its key.
     */
    override fun getAll(): MutableMap<String, *> = delegate.all.mapValues { (it.value as? String)?.let { value -> AESCrypt.decrypt(value) } }.toMutableMap()

    override fun getString(key: String?, defValue: String?): String? = read(key) ?: defValue

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
            delegate.getStringSet(key, null)?.mapNotNull { AESCrypt.decrypt(it) }?.toMutableSet() ?: defValues

    /**
     * The decrypted text must be a number, or toInt throws; a value stored through
     * putString("abc") would do that.
     */
    override fun getInt(key: String?, defValue: Int): Int = read(key)?.toInt() ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = read(key)?.toLong() ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = read(key)?.toFloat() ?: defValue

    /**
     * Any decrypted text other than "true", in any letter case, reads as false.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(key)?.toBoolean() ?: defValue

    /**
     * Keys are stored unencrypted, so the delegate can be asked directly.
     */
    override fun contains(key: String?): Boolean = delegate.contains(key)

    override fun edit(): SharedPreferences.Editor = ObscuredEditor(delegate.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Encrypts each value on its way to the platform editor; a null value removes the key there.
     */
    class ObscuredEditor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

        override fun putString(key: String?, value: String?): SharedPreferences.Editor {
            editor.putString(key, value?.let { AESCrypt.encrypt(it) })
            return this
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
            editor.putStringSet(key, values?.map { AESCrypt.encrypt(it) }?.toMutableSet())
            return this
        }

        /**
         * putInt(k, 42) stores encrypt("42"), which getInt decrypts and parses back to 42; the
         * three setters below work the same way.
         */
        override fun putInt(key: String?, value: Int): SharedPreferences.Editor = putString(key, value.toString())

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor = putString(key, value.toString())

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = putString(key, value.toString())

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = putString(key, value.toString())

        override fun remove(key: String?): SharedPreferences.Editor {
            editor.remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        /**
         * Encryption has already happened in the put methods, so commit and apply only pass
         * through.
         */
        override fun commit(): Boolean = editor.commit()

        override fun apply() {
            editor.apply()
        }
    }
}
