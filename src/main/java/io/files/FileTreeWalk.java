/*
 * Walks a file tree depth-first, keeping a stack with one walk node for each directory being
 * visited. The constructor seeds the stack from config.b. Each a() call pulls files from the top
 * node, pushes a node for each subdirectory it meets, and pops nodes that return null. Each
 * yielded file is stored in b with a set to 1, and a set to 2 marks the end.
 */
package io.files;

import B4.m_2;

import Kd.j;

import java.io.File;
import java.util.ArrayDeque;

import io.files.h_2;

public final class FileTreeWalk extends gc.b_2 {
    public final j config;
    public final ArrayDeque<WalkNode> stack = new ArrayDeque<>();

    public FileTreeWalk(j walkConfig) {
        this.config = walkConfig;
        File file = (File) walkConfig.b;
        if (file.isDirectory()) {
            this.stack.push(createNode(file));
        } else if (file.isFile()) {
            this.stack.push(new SingleFileWalkNode(file));
        } else {
            this.a = 2;
        }
    }

    @Override
    public final void a() {
        File nextFile;
        while (true) {
            WalkNode peek = this.stack.peek();
            if (peek == null) {
                nextFile = null;
                break;
            }
            nextFile = peek.nextFile();
            if (nextFile == null) {
                this.stack.pop();
                continue;
            }
            // Yields the node's own directory, any non-directory, or a directory once the stack is
            // full. Any other directory gets a node pushed and is handled on the next pass.
            // Example: root R holding directory D, which holds file f, gives R, D, f in top-down
            // order and f, D, R in bottom-up order.
            if (nextFile.equals(peek.file) || !nextFile.isDirectory() || this.stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            this.stack.push(createNode(nextFile));
        }
        if (nextFile != null) {
            this.b = nextFile;
            this.a = 1;
            return;
        }
        this.a = 2;
    }

    public final DirectoryWalkNode createNode(File file) {
        // An ordinal of 0 for config.c picks top-down nodes and 1 picks bottom-up nodes; any other
        // ordinal throws m_2.
        int ordinal = ((h_2) this.config.c).ordinal();
        if (ordinal == 0) {
            return new TopDownWalkNode(file);
        }
        if (ordinal == 1) {
            return new BottomUpWalkNode(file);
        }
        throw new m_2(0);
    }
}
