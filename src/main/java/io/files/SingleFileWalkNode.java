/*
 * Walk node for a root that is a plain file: it returns that file on the first call and null after
 * that.
 */
package io.files;

import java.io.File;

public final class SingleFileWalkNode extends WalkNode {
    public boolean visited;

    public SingleFileWalkNode(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.file;
    }
}
