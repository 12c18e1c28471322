// Stand-in for the client runtime's serde package: written from this project's callers, holding only what they use.
package aws.smithy.kotlin.runtime.serde

/** What kind of value a field holds. */
public enum class SerialKind { String, Integer, Long, Struct, List, Map }

/** Extra facts about a field, such as its wire name. */
public interface FieldTrait

/** One field of a struct; [index] is its place in the struct's [SdkObjectDescriptor]. */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /** -2 until registered, so an unregistered field never matches a key. */
    public var index: Int = -2
        internal set
}

/** The fields of one struct, in registration order. */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields.toList())
    }
}

/** A value that can write itself. */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/** Pairs a value with the function that writes it. */
public fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, input) }

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    public fun endStruct()
}

public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public interface MapSerializer {
    public fun entry(key: String, value: String)
}

/** Writes one struct: begin, [block], end. */
public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/** Writes a nested struct field through its serializer function. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeLong(): Long
    public fun deserializeNull(): Nothing?
}

public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    /** Walks a struct's keys; a nested list or map is read through the same deserializer. */
    public interface FieldIterator : Deserializer, PrimitiveDeserializer {
        /** The index of the next key's field, [UNKNOWN_FIELD] for a key no field names, null at the struct's end. */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()

        public companion object {
            public const val UNKNOWN_FIELD: Int = -1
        }
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        public fun hasNextEntry(): Boolean
        public fun key(): String
        public fun nextHasValue(): Boolean
    }
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

public inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
