// Stand-in for Cloud Storage's UploadTask (not the real library): writes the bytes to the object's
// file (through a temporary file, so a reader never sees half an object), reports one progress
// step with all bytes, then succeeds or fails with the IOException.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    private final File target;
    private final byte[] bytes;

    UploadTask(File target, byte[] bytes) {
        this.target = target;
        this.bytes = bytes;
    }

    void upload() {
        File parent = target.getParentFile();
        File temp = new File(parent, target.getName() + ".uploading");
        try {
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(bytes);
                out.getFD().sync();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot move the upload to " + target);
            }
            TaskSnapshot done = new TaskSnapshot(bytes.length, bytes.length);
            reportProgress(done);
            succeed(done);
        } catch (IOException e) {
            temp.delete();
            fail(e);
        }
    }

    /**
     * The snapshot holds only the two byte counts; the library's UploadTask.TaskSnapshot also
     * gives the uploaded object's metadata and its storage reference, which this one lacks.
     */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
