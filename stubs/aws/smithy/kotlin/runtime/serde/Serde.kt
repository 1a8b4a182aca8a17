// Stand-in for the runtime's serialization core: descriptors and the serializer interface.
package aws.smithy.kotlin.runtime.serde

/**
 * Five kinds only; the runtime's SerialKind also has numeric, map, blob and timestamp kinds.
 */
enum class SerialKind { Boolean, Integer, List, String, Struct }

interface FieldTrait

class SdkFieldDescriptor(kind: SerialKind, vararg val traits: FieldTrait) {
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor() {
    val traits = mutableListOf<FieldTrait>()
    val fields = mutableListOf<SdkFieldDescriptor>()

    fun trait(trait: FieldTrait) { traits += trait }

    fun field(field: SdkFieldDescriptor) {
        field.index = fields.size
        fields += field
    }

    companion object {
        fun build(block: SdkObjectDescriptor.() -> Unit) = SdkObjectDescriptor().apply(block)
    }
}

fun interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = SdkSerializable { serializeFn(it, this) }

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor)
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    fun serializeString(value: String)
    fun serializeSdkSerializable(value: SdkSerializable)
}

/**
 * Unlike the runtime's version, this calls no endStruct after the block.
 */
fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct(descriptor)
    block()
}

fun <T> Serializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}
