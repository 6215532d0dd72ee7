/*
 * Walk node that yields its directory first, then lists its children and yields them in order.
 * This gives pre-order when FileTreeWalk descends into child directories.
 */
package io.files;

import java.io.File;

import app.reflect2.k_2;

public final class TopDownWalkNode extends DirectoryWalkNode {
    public File[] children;
    public int index;
    public boolean rootVisited;

    public TopDownWalkNode(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.file;
        }
        File[] fileArr = this.children;
        if (fileArr != null && this.index >= fileArr.length) {
            return null;
        }
        // Children are listed on the second call. A null or empty listing returns null; an empty
        // listing stays stored, so later calls stop at the length check above.
        if (fileArr == null) {
            File[] files = this.file.listFiles();
            this.children = files;
            if (files == null || files.length == 0) {
                return null;
            }
        }
        File[] current = this.children;
        k_2.c(current);
        return current[this.index++];
    }
}
