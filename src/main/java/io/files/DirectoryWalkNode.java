/*
 * Common base for walk nodes over a directory, and the type createNode returns.
 */
package io.files;

import java.io.File;

public abstract class DirectoryWalkNode extends WalkNode {
    public DirectoryWalkNode(File file) {
        super(file);
    }
}
