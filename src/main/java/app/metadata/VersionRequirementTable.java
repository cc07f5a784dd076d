/*
 * Parses, builds and writes a protobuf message whose only known field is a list of version
 * requirements, and keeps every other field as raw bytes written after that list. Parsing happens
 * in the stream constructor, which both PARSER and Builder.mergeFrom(CodedInputStream, ...) call.
 * A failed parse still freezes the list and captures the unknown bytes, and the exception carries
 * the partial message. The Builder gathers lists from several messages, copying only when it must
 * append. buildPartial gives its list to the new message as an unmodifiable view. The serialized
 * size is computed once and cached, so that cache assumes requirement_ is not reassigned after the
 * first call.
 */
package app.metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * Message with one repeated field 1 of VersionRequirement elements; fields it does not recognise are kept as raw
 * bytes in unknownFields and written back unchanged.
 */
public final class VersionRequirementTable extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * parsePartialFrom does no completeness check; it returns whatever the stream constructor
     * read.
     */
    public static AbstractParser PARSER = new AbstractParser() {
        @Override
        public final VersionRequirementTable parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new VersionRequirementTable(input, extensionRegistry);
        }
    };
    /**
     * Shared empty message: Builder.mergeFrom returns at once when given it, and
     * getDefaultInstanceForType of both classes returns it.
     */
    public static final VersionRequirementTable defaultInstance = new VersionRequirementTable();
    /**
     * Holds -1 until isInitialized first runs and 1 afterwards; nothing in this class stores 0.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached serialized size, -1 until getSerializedSize() first computes it.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Bytes of every field other than tag 10, in the order they were read.
     */
    public final ByteString unknownFields;
    /**
     * Unmodifiable once the stream constructor or buildPartial finishes. The no-arg constructor
     * leaves it null until the static block assigns it.
     */
    public List<ProtoBuf.VersionRequirement> requirement_;

    static {
        // Set here because the no-arg constructor leaves requirement_ unassigned.
        defaultInstance.requirement_ = Collections.emptyList();
    }

    /**
     * Reads tags until end of input (tag 0) or until skipField returns false. Tag 10 is field 1
     * with wire type 2, since (1 << 3) | 2 = 10.
     */
    public VersionRequirementTable(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            requirement_ = Collections.emptyList();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            // Skipped fields pass through this buffered stream into unknownFieldsOutput, so it
            // must be flushed before toByteString is called.
            CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
            int done = 0;
            // Bit 1 set means requirement_ is a private ArrayList that is still open to appends.
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1, length-delimited
                            if (tag == 10) {
                                // Bit 1 marks that requirement_ is a private mutable list; the shared empty
                                // list must be replaced before the first add.
                                if ((mutableBits & 1) != 1) {
                                    requirement_ = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                // Each element is read as a length-prefixed nested message, in
                                // stream order; duplicates are kept.
                                requirement_.add(input.readMessage(ProtoBuf.VersionRequirement.PARSER, extensionRegistry));
                                continue;
                            }
                            // skipField copies the unrecognised field into unknownFieldsStream and
                            // returns false for an end-group tag, which ends the loop just as tag
                            // 0 does.
                            if (input.skipField(tag, unknownFieldsStream)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException exception) {
                        // Attaches this partly built object so Builder.mergeFrom can keep the
                        // elements read so far.
                        exception.setUnfinishedMessage(this);
                        throw exception;
                    } catch (IOException e) {
                        // Other I/O errors are rewrapped, so callers only ever see
                        // InvalidProtocolBufferException.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw exception;
                    }
                } catch (Throwable e) {
                    // Even on failure, the list is frozen and unknownFields is assigned, so the
                    // unfinished message held by the exception is complete enough to merge.
                    if ((mutableBits & 1) == 1) {
                        requirement_ = Collections.unmodifiableList(requirement_);
                    }
                    try {
                        unknownFieldsStream.flush();
                    } catch (IOException flushError) {} finally {
                        // In finally so the final field is assigned even if flushing fails.
                        unknownFields = unknownFieldsOutput.toByteString();
                    }
                    throw e;
                }
            }
            if ((mutableBits & 1) == 1) {
                requirement_ = Collections.unmodifiableList(requirement_);
            }
            try {
                unknownFieldsStream.flush();
            } catch (IOException e) {} finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
        } catch (Throwable undeclared) {
            // Rethrows the original exception unchanged, checked ones included, without declaring
            // them.
            throw rethrow(undeclared);
        }
    }

    /**
     * The builder takes the message's list without copying it and copies only when it later
     * appends to it.
     */
    public static VersionRequirementTable.Builder newBuilder(VersionRequirementTable message) {
        VersionRequirementTable.Builder builder = new VersionRequirementTable.Builder();
        builder.mergeFrom(message);
        return builder;
    }

    /**
     * Takes the unknown bytes from the builder; buildPartial assigns requirement_ right after this
     * returns.
     */
    public VersionRequirementTable(GeneratedMessageLite.Builder builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used for defaultInstance, whose list the static block sets.
     */
    public VersionRequirementTable() {
        unknownFields = ByteString.EMPTY;
    }

    @Override
    public final int getSerializedSize() {
        // Example: two elements with 3-byte bodies cost 2 × (1 tag byte + 1 length byte + 3) = 10
        // bytes, plus unknownFields.size().
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        for (int i = 0; i < requirement_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, requirement_.get(i));
        }
        return this.memoizedSerializedSize = unknownFields.size() + size;
    }

    @Override
    public final VersionRequirementTable.Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache of this message and, through computeMessageSize, of each element
        // before the elements are written.
        getSerializedSize();
        for (int i = 0; i < requirement_.size(); i++) {
            output.writeMessage(1, requirement_.get(i));
        }
        // Unknown bytes always go after field 1, so their original position among field 1 elements
        // is not kept.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new VersionRequirementTable.Builder();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final VersionRequirementTable getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<VersionRequirementTable> getParserForType() {
        return PARSER;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the thrown object propagates as is and the return
        // type is never reached.
        throw (T) thrown;
    }

    /**
     * Collects requirements from merged messages and shares a message's list until an append
     * forces a private copy.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 1 set means requirement_ is a list owned by this builder and may be mutated in place.
         */
        public int bitField0_;
        /**
         * Starts as the shared empty list, which must never be appended to in place.
         */
        public List<ProtoBuf.VersionRequirement> requirement_ = Collections.emptyList();

        @Override
        public final VersionRequirementTable getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so a builder is always complete.
            return true;
        }

        @Override
        public final VersionRequirementTable.Builder clone() {
            // buildPartial freezes the current list, so both builders share it until either one
            // appends and copies.
            VersionRequirementTable.Builder builder = new VersionRequirementTable.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final MessageLite build() {
            // The check never throws for this type, because the message's isInitialized always
            // returns true.
            VersionRequirementTable message = buildPartial();
            if (!message.isInitialized()) {
                // Thrown only if the message is not initialized, which isInitialized() never reports for this
                // type.
                throw new UninitializedMessageException(message);
            }
            return message;
        }

        public final VersionRequirementTable.Builder mergeFrom(VersionRequirementTable other) {
            // An identity check on the shared empty instance, which has nothing to add.
            if (other == VersionRequirementTable.defaultInstance) {
                return this;
            }
            if (!other.requirement_.isEmpty()) {
                if (requirement_.isEmpty()) {
                    // Adopts the other message's unmodifiable list without copying it, and clears
                    // bit 1 so a later append copies it first.
                    requirement_ = other.requirement_;
                    bitField0_ &= ~1;
                } else {
                    if ((bitField0_ & 1) != 1) {
                        // Example: a builder holding [a] merged with [b] copies [a] into a new
                        // ArrayList, sets bit 1 and ends with [a, b].
                        requirement_ = new ArrayList<>(requirement_);
                        bitField0_ |= 1;
                    }
                    requirement_.addAll(other.requirement_);
                }
            }
            // Unknown bytes accumulate in merge order.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public final VersionRequirementTable.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            VersionRequirementTable unfinished = null;
            VersionRequirementTable parsed;
            try {
                try {
                    parsed = new VersionRequirementTable(input, extensionRegistry);
                } catch (InvalidProtocolBufferException exception) {
                    // The constructor stored the partial message in the exception; it is merged
                    // before rethrowing so already read elements are not lost.
                    unfinished = (VersionRequirementTable) exception.getUnfinishedMessage();
                    throw exception;
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            // Reached only when parsing succeeded, so the full message is merged once.
            mergeFrom(parsed);
            return this;
        }

        @Override
        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // Any other message type fails the cast with ClassCastException.
            mergeFrom((VersionRequirementTable) message);
            return this;
        }

        public final VersionRequirementTable buildPartial() {
            // The constructor copies the unknown bytes first. The list is then frozen and bit 1
            // cleared, so the builder and the message share one unmodifiable list, and a later
            // append in the builder copies it.
            VersionRequirementTable message = new VersionRequirementTable(this);
            if ((bitField0_ & 1) == 1) {
                requirement_ = Collections.unmodifiableList(requirement_);
                bitField0_ &= ~1;
            }
            message.requirement_ = requirement_;
            return message;
        }
    }
}
