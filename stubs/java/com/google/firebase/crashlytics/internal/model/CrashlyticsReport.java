// Stand-in for Crashlytics' model.CrashlyticsReport (not served): the charset and the report parts
// the app's merged JSON parsers build, as plain values (AutoValue classes in the library).
package com.google.firebase.crashlytics.internal.model;

import java.nio.charset.Charset;

public abstract class CrashlyticsReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final class CustomAttribute {
        public final String key;
        public final String value;

        public CustomAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * This FilesPayload only nests File; unlike the library's payload, it holds no list of files
     * of its own.
     */
    public static final class FilesPayload {
        public static final class File {
            public final String filename;
            public final byte[] contents;

            public File(String filename, byte[] contents) {
                this.filename = filename;
                this.contents = contents;
            }
        }
    }

    /**
     * Session, Event, Application and Execution here are bare namespaces with no fields, unlike
     * the library's types, which carry the session and event data.
     */
    public static final class Session {
        public static final class Event {
            public static final class Application {
                public static final class Execution {
                    public static final class Thread {
                        public final String name;
                        public final int importance;
                        public final ImmutableList<Frame> frames;

                        public Thread(String name, int importance, ImmutableList<Frame> frames) {
                            this.name = name;
                            this.importance = importance;
                            this.frames = frames;
                        }

                        public static final class Frame {
                            public final long pc;
                            public final String symbol;
                            public final String file;
                            public final long offset;
                            public final int importance;

                            public Frame(long pc, String symbol, String file, long offset, int importance) {
                                this.pc = pc;
                                this.symbol = symbol;
                                this.file = file;
                                this.offset = offset;
                                this.importance = importance;
                            }
                        }
                    }

                    public static final class BinaryImage {
                        public final long baseAddress;
                        public final long size;
                        public final String name;
                        public final String uuid;

                        public BinaryImage(long baseAddress, long size, String name, String uuid) {
                            this.baseAddress = baseAddress;
                            this.size = size;
                            this.name = name;
                            this.uuid = uuid;
                        }
                    }
                }
            }
        }
    }
}
