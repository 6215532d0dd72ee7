/*
 * Walk node that yields a directory's children first and the directory itself last. This gives a
 * post-order walk when FileTreeWalk descends into each child directory.
 */
package io.files;

import java.io.File;

import app.reflect2.k_2;

public final class BottomUpWalkNode extends DirectoryWalkNode {
    public File[] children;
    public int index;
    /**
     * Set when listFiles returns null, which java.io.File does for a non-directory or on an I/O
     * error; later calls then go straight to the root.
     */
    public boolean listed;
    public boolean rootVisited;

    public BottomUpWalkNode(File file) {
        super(file);
    }

    /**
     * With children [a, b], calls return a, then b, then the directory, then null from then on.
     */
    @Override
    public final File nextFile() {
        if (!this.listed) {
            if (this.children == null && (this.children = this.file.listFiles()) == null) {
                this.listed = true;
            }
            File[] fileArr = this.children;
            if (fileArr != null && this.index < fileArr.length) {
                k_2.c(fileArr);
                File file = fileArr[this.index];
                this.index++;
                return file;
            } else if (this.rootVisited) {
                return null;
            } else {
                this.rootVisited = true;
                return this.file;
            }
        } else if (this.rootVisited) {
            return null;
        } else {
            this.rootVisited = true;
            return this.file;
        }
    }
}
