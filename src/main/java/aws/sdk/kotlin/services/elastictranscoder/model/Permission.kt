/*
 * Describes one grant as an access list, a grantee and the grantee's kind, with values fixed when
 * the object is built. It is made only through the nested Builder, from the companion invoke or
 * from copy. equals and hashCode cover all three fields, and the access list is compared in order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Access granted to a grantee on output files.
 */
public class Permission private constructor(builder: Builder) {
    /**
     * Permissions granted, e.g. Read or FullControl.
     */
    public val access: List<String>? = builder.access

    /**
     * Canonical user ID, e-mail address or group.
     */
    public val grantee: String? = builder.grantee

    /**
     * Kind of grantee, e.g. Canonical, Email or Group.
     */
    public val granteeType: String? = builder.granteeType

    override fun toString(): String = buildString {
        append("Permission(")
        append("access=$access,")
        append("grantee=$grantee,")
        append("granteeType=$granteeType")
        append(")")
    }

    override fun hashCode(): Int {
        // A list hash depends on its elements and their order, so the same rights listed in a
        // different order give a different hash.
        var result = access?.hashCode() ?: 0
        result = 31 * result + (grantee?.hashCode() ?: 0)
        result = 31 * result + (granteeType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Permission

        // List equality is order-sensitive, so ["Read", "FullControl"] is not equal to
        // ["FullControl", "Read"].
        if (access != other.access) return false
        if (grantee != other.grantee) return false
        if (granteeType != other.granteeType) return false

        return true
    }

    /**
     * The new object keeps this one's access list reference unless block sets a new one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Permission = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Permission = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var access: List<String>? = null
        public var grantee: String? = null
        public var granteeType: String? = null

        @PublishedApi
        internal constructor(x: Permission) : this() {
            // The access list is assigned, not copied, so the builder and the source share it.
            this.access = x.access
            this.grantee = x.grantee
            this.granteeType = x.granteeType
        }

        @PublishedApi
        internal fun build(): Permission = Permission(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
