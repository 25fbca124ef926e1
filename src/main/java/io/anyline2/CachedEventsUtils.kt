/*
 * Finds, creates, deletes and zips a directory named "events" inside the app's internal files
 * directory. Creation and deletion both begin with the same scan of the files directory for that
 * name. Export copies every file of the folder into a uniquely named zip. It then adds a final
 * checksum entry built from each file's MD5 hash, so event files must already be written into the
 * folder before exporting.
 */
package io.anyline2

import android.content.Context
import android.util.Base64
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject

class CachedEventsUtils {

    companion object {

        const val eventsFolderName = "events"
        const val checksumFileName = "chk.dat"

        /**
         * Returns null when no directory of that name exists, so each caller decides whether to
         * create it or treat the absence as success.
         */
        fun getCachedEventsFolder(context: Context): File? {

            val rootFolder = context.filesDir

            rootFolder.listFiles().forEach {
                if (it.isDirectory && it.name == eventsFolderName) {
                    return it
                }
            }
            return null
        }

        @Throws(IOException::class)
        fun getOrCreateCachedEventsFolder(context: Context): File {

            // The lookup runs first because mkdir also returns false for a folder that already
            // exists; only a real failure to create reaches the IOException.
            getCachedEventsFolder(context)?.let {
                return it
            }

            val newFolder = File("${context.filesDir.path}/$eventsFolderName")
            if (newFolder.mkdir()) {
                return newFolder
            } else {
                throw IOException("Unable to create ${newFolder.path}")
            }
        }

        /**
         * An absent folder counts as success (true); otherwise the result reports whether the
         * recursive delete removed everything.
         */
        fun deleteCachedEvents(context: Context): Boolean {
            getCachedEventsFolder(context)?.let {
                return it.deleteRecursively()
            }
            return true
        }

        /**
         * Signum 1 keeps the digest positive; padding to 32 hex digits restores leading zeros that
         * BigInteger drops, e.g. a digest starting with byte 0x0A prints "a..." and is padded back
         * to "0a...".
         */
        fun encodeToMd5(byteArray: ByteArray): String {
            val md = MessageDigest.getInstance("MD5")
            val bigInt = BigInteger(1, md.digest(byteArray))
            return bigInt.toString(16).padStart(32, '0')
        }

        /**
         * Returns null when there is no events folder or it holds no files; otherwise returns the
         * zip, placed in destination or, by default, the cache directory.
         */
        @Throws(IOException::class)
        fun exportCachedEvents(context: Context, destination: File? = null): File? {
            //The destination folder for the zip
            val folder =  destination ?: context.cacheDir

            // The first entry of the files directory named as the events folder is used; a null or
            // empty listing ends the export with null.
            val eventsFolder = context.filesDir.listFiles { dir, name -> isEventsDirectory(dir, name) }?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    return null
                }
            } ?: return null

            // A random UUID in the name keeps repeated exports apart; a file already at that path
            // is deleted first, and failure to delete aborts with IOException.
            val destinationFile = File(folder, "ExportedEvents_${UUID.randomUUID()}.zip")
            if (destinationFile.exists()) {
                val isDeleted = destinationFile.delete()
                if (!isDeleted) {
                    throw IOException("Unable to delete ${destinationFile.path}")
                }
            }

            eventsFolder.listFiles()?.let {
                if (it.isEmpty()) {
                    return null
                }

                val tempJsonObject = JSONObject()

                // Each file becomes an entry of the same name, and its MD5 hex string is stored in
                // the JSON object under that name, one key per file.
                ZipOutputStream(BufferedOutputStream(FileOutputStream(destinationFile.path))).use { output ->
                    it.forEach { file ->
                        output.putNextEntry(ZipEntry(file.name))
                        BufferedInputStream(FileInputStream(file)).use { input -> input.copyTo(output) }
                        tempJsonObject.put(file.name, encodeToMd5(file.bufferedReader().use { reader -> reader.readText() }.encodeToByteArray()))
                    }

                    // The checksum is staged as a file in the destination folder and then copied
                    // in as the last zip entry. A leftover staging file is removed beforehand so
                    // old content cannot be zipped.
                    val checksumFile = File(folder, checksumFileName)
                    if (checksumFile.exists() && !checksumFile.delete()) {
                        throw IOException("Unable to delete ${checksumFile.path}")
                    }

                    val md5String = tempJsonObject.toString(0)
                    // The JSON text is Base64 encoded and the characters reversed before writing,
                    // so a reader must reverse the text and then decode it to get the hashes back.
                    val base64EncodedString = Base64.encodeToString(md5String.encodeToByteArray(), Base64.DEFAULT)
                    FileOutputStream(checksumFile).use { temp -> temp.write(base64EncodedString.reversed().encodeToByteArray()) }

                    output.putNextEntry(ZipEntry(checksumFileName))
                    BufferedInputStream(FileInputStream(checksumFile)).use { input -> input.copyTo(output) }

                    // The staging file is removed once its bytes are in the zip, leaving only the
                    // archive in the folder.
                    checksumFile.delete()
                }
            }

            return destinationFile
        }

        /**
         * Serves as the listFiles filter, which passes the parent directory and each child's name.
         */
        private fun isEventsDirectory(dir: File, name: String): Boolean {
            return dir.isDirectory && name == eventsFolderName
        }
    }
}
