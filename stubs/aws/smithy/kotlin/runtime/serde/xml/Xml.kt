// Stand-in for the runtime's XML deserializer and its traits, reading through the JDK's DOM parser.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

class XmlSerialName(val name: String) : FieldTrait

object XmlError : FieldTrait

class XmlNamespace(val uri: String) : FieldTrait

private fun serialName(traits: List<FieldTrait>) = traits.filterIsInstance<XmlSerialName>().single().name

private fun Element?.children() = this?.childNodes.let { nodes -> List(nodes?.length ?: 0) { nodes!!.item(it) } }.filterIsInstance<Element>().iterator()

class XmlDeserializer(payload: ByteArray) {
    private val document = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(payload.inputStream())

    // The element that the next read takes: the field or list member last found.
    private var current: Element? = null

    // The outermost struct is the element its name gives, wherever it stands; a nested one is the current element.
    fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T {
        val struct = current ?: document.getElementsByTagNameNS("*", serialName(descriptor.traits)).item(0) as Element?
        return FieldIterator(descriptor, struct.children()).block()
    }

    fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T = ElementIterator(current.children()).block()

    inner class FieldIterator internal constructor(private val descriptor: SdkObjectDescriptor, private val children: Iterator<Element>) {
        // An unknown element gives an index that no field has; the end gives null.
        fun findNextFieldIndex(): Int? {
            val element = (if (children.hasNext()) children.next() else return null).also { current = it }
            return descriptor.fields.find { serialName(it.traits.toList()) == element.localName }?.index ?: -1
        }

        fun deserializeString(): String = current!!.textContent

        // Does nothing in this stub, unlike the runtime, which reads past the value; the next call
        // moves to the following sibling regardless.
        fun skipValue() {}
    }

    inner class ElementIterator internal constructor(private val children: Iterator<Element>) {
        fun hasNextElement() = children.hasNext().also { if (it) current = children.next() }
    }
}
