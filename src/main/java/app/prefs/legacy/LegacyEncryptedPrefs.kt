/*
 * Getters go through read, which fetches the stored Base64 text and decrypts it with the entry's
 * name. edit returns an Editor that encrypts each value as it is put and forwards commit and apply
 * unchanged. A type byte inside each value lets every getter get back the type that was written,
 * and wrapped change listeners receive this object rather than the raw file.
 */
package app.prefs.legacy

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Preferences kept in the private file [fileName] (shared_prefs/<fileName>), with every value
 * stored AES-GCM encrypted under a key derived from [key] by SHA-256. Entry names stay readable
 * and are bound to their values as associated data, so a value cannot be moved to another name.
 * A value that does not decrypt throws SecurityException.
 */
class LegacyEncryptedPrefs(context: Context, key: String, fileName: String) : SharedPreferences {

    /**
     * The suffix is dropped because getSharedPreferences adds .xml itself, so "auth.xml" and
     * "auth" open the same file.
     */
    private val store: SharedPreferences =
        context.getSharedPreferences(fileName.removeSuffix(".xml"), Context.MODE_PRIVATE)

    /**
     * SHA-256 turns a key string of any length into 32 bytes, so the cipher always uses AES-256.
     */
    private val secretKey =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")

    private val random = SecureRandom()

    /**
     * Maps each caller's listener to its wrapper so that unregister can find it; the map also
     * holds the wrapper strongly, which SharedPreferences does not do for its own listeners.
     */
    private val listeners = HashMap<OnSharedPreferenceChangeListener, OnSharedPreferenceChangeListener>()

    private fun encrypt(name: String?, value: Any): String {
        // Plain layout: one type byte, then the value; a string is a 4-byte length and its UTF-8
        // bytes, so "hi" takes 1 + 4 + 2 = 7 bytes.
        val plain = ByteArrayOutputStream()
        val out = DataOutputStream(plain)
        when (value) {
            is String -> {
                out.writeByte(TYPE_STRING)
                writeText(out, value)
            }
            is Int -> {
                out.writeByte(TYPE_INT)
                out.writeInt(value)
            }
            is Long -> {
                out.writeByte(TYPE_LONG)
                out.writeLong(value)
            }
            is Float -> {
                out.writeByte(TYPE_FLOAT)
                out.writeFloat(value)
            }
            is Boolean -> {
                out.writeByte(TYPE_BOOLEAN)
                out.writeBoolean(value)
            }
            is Set<*> -> {
                out.writeByte(TYPE_STRING_SET)
                out.writeInt(value.size)
                for (item in value) {
                    writeText(out, item as String)
                }
            }
        }
        out.flush()
        // GCM needs a nonce that never repeats under one key, so each write draws a fresh 12-byte
        // one.
        val iv = ByteArray(IV_SIZE)
        random.nextBytes(iv)
        // Cipher objects are not thread-safe, so one is made per call.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(TAG_BITS, iv))
        // A null name is bound as empty, the same as the name "".
        cipher.updateAAD((name ?: "").toByteArray(Charsets.UTF_8))
        // Stored as Base64 of IV, ciphertext and 16-byte tag: the 7-byte "hi" gives 12 + 7 + 16 =
        // 35 bytes, or 48 characters.
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(name: String?, stored: String): Any {
        val plain = try {
            val data = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first 12 bytes are the IV; the rest is ciphertext and tag, which doFinal checks
            // before returning anything.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE))
            cipher.updateAAD((name ?: "").toByteArray(Charsets.UTF_8))
            // A wrong key, altered bytes or a value copied under another name fail the tag check
            // here.
            cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
        } catch (e: GeneralSecurityException) {
            throw SecurityException("Could not decrypt value of $name", e)
        } catch (e: IllegalArgumentException) {
            throw SecurityException("Could not decrypt value of $name", e)
        }
        val input = DataInputStream(ByteArrayInputStream(plain))
        // The type byte picks how the rest is read, so the codes in the companion must stay fixed
        // or stored values no longer read back.
        return when (val type = input.readByte().toInt()) {
            TYPE_STRING -> readText(input)
            TYPE_INT -> input.readInt()
            TYPE_LONG -> input.readLong()
            TYPE_FLOAT -> input.readFloat()
            TYPE_BOOLEAN -> input.readBoolean()
            TYPE_STRING_SET -> {
                val set = HashSet<String>()
                repeat(input.readInt()) { set.add(readText(input)) }
                set
            }
            else -> throw SecurityException("Unknown value type $type of $name")
        }
    }

    private fun read(key: String?): Any? {
        val stored = store.getString(key, null) ?: return null
        return decrypt(key, stored)
    }

    override fun getAll(): MutableMap<String, *> {
        val all = HashMap<String, Any?>()
        // Only string entries are decrypted, so values written to the file as other types are left
        // out; one value that fails to decrypt makes the whole call throw.
        for ((name, stored) in store.all) {
            if (stored is String) {
                all[name] = decrypt(name, stored)
            }
        }
        return all
    }

    /**
     * The getter's type must match the one written: getInt on a key written with putString throws
     * ClassCastException. A missing key gives the default.
     */
    override fun getString(key: String?, defValue: String?): String? = read(key) as String? ?: defValue

    /**
     * Each read builds a new HashSet, so changing the returned set does not change what is stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        read(key) as MutableSet<String>? ?: defValues

    override fun getInt(key: String?, defValue: Int): Int = read(key) as Int? ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = read(key) as Long? ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = read(key) as Float? ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(key) as Boolean? ?: defValue

    override fun contains(key: String?): Boolean = store.contains(key)

    override fun edit(): SharedPreferences.Editor = Editor(store.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        // Reports this object, not the raw file, so a listener that reads through its first
        // argument gets decrypted values.
        val forward = OnSharedPreferenceChangeListener { _, key -> listener.onSharedPreferenceChanged(this, key) }
        synchronized(listeners) {
            listeners[listener] = forward
        }
        store.registerOnSharedPreferenceChangeListener(forward)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        val forward = synchronized(listeners) { listeners.remove(listener) } ?: return
        store.unregisterOnSharedPreferenceChangeListener(forward)
    }

    private inner class Editor(private val edits: SharedPreferences.Editor) : SharedPreferences.Editor {

        private fun put(key: String?, value: Any?): SharedPreferences.Editor {
            // A null value removes the entry, as putString(key, null) does on plain preferences.
            if (value == null) {
                edits.remove(key)
            } else {
                // Encrypted at put time; nothing reaches the file until commit or apply.
                edits.putString(key, encrypt(key, value))
            }
            return this
        }

        override fun putString(key: String?, value: String?): SharedPreferences.Editor = put(key, value)

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor =
            put(key, values?.let { HashSet(it) })

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor = put(key, value)

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor = put(key, value)

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = put(key, value)

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = put(key, value)

        override fun remove(key: String?): SharedPreferences.Editor {
            edits.remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            edits.clear()
            return this
        }

        override fun commit(): Boolean = edits.commit()

        override fun apply() = edits.apply()
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128

        const val TYPE_STRING = 0
        const val TYPE_INT = 1
        const val TYPE_LONG = 2
        const val TYPE_FLOAT = 3
        const val TYPE_BOOLEAN = 4
        const val TYPE_STRING_SET = 5

        fun writeText(out: DataOutputStream, text: String) {
            val bytes = text.toByteArray(Charsets.UTF_8)
            out.writeInt(bytes.size)
            out.write(bytes)
        }

        fun readText(input: DataInputStream): String {
            // readFully throws EOFException when fewer bytes remain than the length asks for.
            val bytes = ByteArray(input.readInt())
            input.readFully(bytes)
            return String(bytes, Charsets.UTF_8)
        }
    }
}
