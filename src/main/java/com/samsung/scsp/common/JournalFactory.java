package com.samsung.scsp.common;

import com.samsung.scsp.error.FaultBarrier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class JournalFactory {

    public static Journal get(String id) {
        // One journal per id, kept for the life of the process; the backing map is not
        // synchronized.
        return LazyHolder.MAP.computeIfAbsent(id, k -> new JournalBase());
    }

    public static class JournalBase implements Journal {

        private final List<JournalItem> journalItems = new ArrayList<>();

        private JournalBase() {
        }

        private static void drain(JournalBase jb, Consumer<List<JournalItem>> journalUploader) {
            synchronized (jb) {
                List<JournalItem> items;
                synchronized (jb.journalItems) {
                    items = new ArrayList<>(jb.journalItems);
                }
                journalUploader.accept(items);
                synchronized (jb.journalItems) {
                    jb.journalItems.subList(0, items.size()).clear();
                }
            }
        }

        @Override
        public void apply(Consumer<List<JournalItem>> journalUploader) {
            // The upload runs on a new thread and FaultBarrier handles any fault thrown in it;
            // items added while the copy is uploading are kept for the next upload.
            new Thread(() -> FaultBarrier.run(() -> drain(this, journalUploader)))
                    .start();
        }

        @Override
        public void begin(String from, String to) {
            synchronized (journalItems) {
                journalItems.add(JournalItem.begin(from, to));
            }
        }

        @Override
        public void end(String from, String to) {
            synchronized (journalItems) {
                journalItems.add(JournalItem.end(from, to));
            }
        }

        @Override
        public void error(String from, String to, int errorCode) {
            synchronized (journalItems) {
                journalItems.add(JournalItem.error(from, to, errorCode));
            }
        }

    }

    public static class LazyHolder {
        private static final Map<String, Journal> MAP = new HashMap<>();

        private LazyHolder() {
        }
    }
}
