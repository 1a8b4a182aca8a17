// Stand-in for the runtime's form-url (AWS Query) serializer and its traits.
package aws.smithy.kotlin.runtime.serde.formurl

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import java.net.URLEncoder

class FormUrlSerialName(val name: String) : FieldTrait

class QueryLiteral(val key: String, val value: String) : FieldTrait

// Writes a struct's fields or a list's members, each key under its prefix: "" at the top,
// "Parent." inside a struct, "Name.member." inside a list.
class FormUrlSerializer internal constructor(private val pairs: MutableList<Pair<String, String>>, private val prefix: String) : Serializer {
    constructor() : this(mutableListOf(), "")

    private var count = 0

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        descriptor.traits.filterIsInstance<QueryLiteral>().forEach { pairs += it.key to it.value }
    }

    private fun key(descriptor: SdkFieldDescriptor) = prefix + descriptor.traits.filterIsInstance<FormUrlSerialName>().single().name

    override fun field(descriptor: SdkFieldDescriptor, value: String) { pairs += key(descriptor) to value }
    override fun field(descriptor: SdkFieldDescriptor, value: Int) = field(descriptor, "$value")
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = field(descriptor, "$value")
    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) = value.serialize(FormUrlSerializer(pairs, key(descriptor) + "."))

    // An empty list is still sent, as "Name=".
    override fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        // List members always go under ".member." in this stub; the runtime also honours flattened
        // and renamed collections.
        val list = FormUrlSerializer(pairs, key(descriptor) + ".member.").apply(block)
        if (list.count == 0) pairs += key(descriptor) to ""
    }

    override fun serializeString(value: String) { pairs += "$prefix${++count}" to value }
    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(FormUrlSerializer(pairs, "$prefix${++count}."))

    fun toByteArray(): ByteArray = pairs.joinToString("&") { "${encode(it.first)}=${encode(it.second)}" }.encodeToByteArray()
}

private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
