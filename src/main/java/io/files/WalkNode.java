/*
 * Base type for walk nodes; FileTreeWalk pops a node once its nextFile returns null.
 */
package io.files;

import java.io.File;

public abstract class WalkNode {
    public final File file;

    public WalkNode(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
