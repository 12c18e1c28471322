package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the Encryption companion so that encryption { } in the builder can build the nested value
 * through its invoke.
 */
private val awsSdkKotlinServicesElastictranscoderModelEncryptionDslBuilderRef = Encryption

/**
 * The file to be used as a source of captions.
 */
public class CaptionSource internal constructor(builder: Builder) {
    /**
     * Read once from the builder at construction; later builder changes do not reach this
     * instance.
     */
    public val encryption: Encryption? = builder.encryption

    /**
     * The path to the source file for the caption data. The key cannot start with a slash character.
     */
    public val key: String? = builder.key

    /**
     * Not currently supported.
     */
    public val label: String? = builder.label

    /**
     * A string that specifies the language of the source file. If the caption source you are transcoding is a sidecar
     * file, specify the language of the sidecar file.
     *
     * For a list of valid values, see
     * [Language Codes and Subtag Registry](https://www.iana.org/assignments/language-subtag-registry/language-subtag-registry).
     */
    public val language: String? = builder.language

    /**
     * For clip generation or captions synchronization, you can adjust the value of **TimeOffset** to control the
     * synchronization of caption
     * data with video or audio. How much you need to adjust depends on the source of the captions.
     *
     * * **For clip generation (TIFF and RAW formats only)**: When you add synchronous caption logos while generating
     * clips from an MXF source
     * and a TIFF caption source, the timecodes of the logo and the caption sources do not align. TIFF and RAW captions
     * use
     * internal timecodes, where timecode 00:00:00:01 corresponds to absolute time 00:00:00:00. To adjust the caption
     * timecode, you must subtract one frame—for example,
     * * <code>00:00:00:00 - 1 frame = -00:00:00:01</code>
     *
     *   Note that the clip generation workflow adds the timecode and culls the frames, irrespective of whether the
     * source is a MXF or TIFF file in relation to captions.
     *
     * * **For synchronous captions**: If the caption source synchronizes with the output at any point in time, and the
     * length of the video has been
     * changed by adding sync caption logos, enter a string of hh:mm:ss:ff or hh:mm:ss;ff for the value of
     * <code>TimeOffset</code>. For example, if you are
     * supplying a TIFF caption source, and your source file length is 00:35:00:01, and you add an intro that is two
     * seconds long, the total adjusted length is 00:35:02:01, adjusted from 00:35:03:01. To restore the original
     * timecode you subtract 2 seconds: <code>00:35:02:01 - 2 seconds = 00:35:00:01</code>
     *
     * * **For asynchronous captions**: If the caption source needs to be adjusted, enter a string of hh:mm:ss:ff or
     * hh:mm:ss;ff for the value
     * of <code>TimeOffset</code>.
     *
     * * **To include blank caption frames at the beginning of your output**: If you are supplying a PNG, translation
     * text, or TTML
     * caption source, and you want to include empty blank frames at the beginning of your captions, enter a string of
     * hh:mm:ss:ff or hh:mm:ss;ff for the value of <code>TimeOffset</code>. For example, timecode 00:00:01;00 plays
     * through 00:00:01:23 in the completed captons file.
     *
     * * **If you don't want to use the TimeOffset feature for srt captions**: Change the timestamp format from the
     * default SubRip standard hh:mm:ss,xxx to EBU (European Broadcast Union) hh:mm:ss.xxx using CaptionFormat Settings
     * <code>SubRip (SRT) -> Time
     * </code> <code>format -> HH:MM:SS.mmm</code> in your job settings.
     */
    public val timeOffset: String? = builder.timeOffset

    public companion object {
        /**
         * Enables CaptionSource { key = ... }. Nothing is validated, so any field left unset stays
         * null.
         */
        public operator fun invoke(block: Builder.() -> Unit): CaptionSource = Builder().apply(block).build()
    }

    /**
     * Prints every field, key included, in declaration order. Only the last field has no trailing
     * comma.
     */
    override fun toString(): String = buildString {
        append("CaptionSource(")
        append("encryption=$encryption,")
        append("key=$key,")
        append("label=$label,")
        append("language=$language,")
        append("timeOffset=$timeOffset")
        append(")")
    }

    /**
     * Must stay consistent with equals and cover the same five fields. A null field adds 0, so
     * all-null gives 0. With only timeOffset set to hash h the result is h. With only encryption
     * set to e it is e * 31^4 = e * 923521, which wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = encryption?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class rather than using is, so an instance of any other class
        // is never equal even when the fields match.
        if (other == null || this::class != other::class) return false

        // Smart cast is sound only because of the class check above. Moving it earlier could throw
        // ClassCastException.
        other as CaptionSource

        // Compares by ==, so two null values match and encryption is compared through its own
        // equals.
        if (encryption != other.encryption) return false
        if (key != other.key) return false
        if (label != other.label) return false
        if (language != other.language) return false
        if (timeOffset != other.timeOffset) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CaptionSource = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var encryption: Encryption? = null

        /**
         * The path to the source file for the caption data. The key cannot start with a slash character.
         */
        public var key: String? = null

        /**
         * Not currently supported.
         */
        public var label: String? = null

        /**
         * A string that specifies the language of the source file. If the caption source you are transcoding is a
         * sidecar file, specify the language of the sidecar file.
         *
         * For a list of valid values, see
         * [Language Codes and Subtag Registry](https://www.iana.org/assignments/language-subtag-registry/language-subtag-registry).
         */
        public var language: String? = null

        /**
         * For clip generation or captions synchronization, you can adjust the value of **TimeOffset** to control the
         * synchronization of caption
         * data with video or audio. How much you need to adjust depends on the source of the captions.
         *
         * * **For clip generation (TIFF and RAW formats only)**: When you add synchronous caption logos while generating
         * clips from an MXF source
         * and a TIFF caption source, the timecodes of the logo and the caption sources do not align. TIFF and RAW
         * captions use
         * internal timecodes, where timecode 00:00:00:01 corresponds to absolute time 00:00:00:00. To adjust the caption
         * timecode, you must subtract one frame—for example,
         * * <code>00:00:00:00 - 1 frame = -00:00:00:01</code>
         *
         *   Note that the clip generation workflow adds the timecode and culls the frames, irrespective of whether the
         * source is a MXF or TIFF file in relation to captions.
         *
         * * **For synchronous captions**: If the caption source synchronizes with the output at any point in time, and
         * the length of the video has been
         * changed by adding sync caption logos, enter a string of hh:mm:ss:ff or hh:mm:ss;ff for the value of
         * <code>TimeOffset</code>. For example, if you are
         * supplying a TIFF caption source, and your source file length is 00:35:00:01, and you add an intro that is two
         * seconds long, the total adjusted length is 00:35:02:01, adjusted from 00:35:03:01. To restore the original
         * timecode you subtract 2 seconds: <code>00:35:02:01 - 2 seconds = 00:35:00:01</code>
         *
         * * **For asynchronous captions**: If the caption source needs to be adjusted, enter a string of hh:mm:ss:ff or
         * hh:mm:ss;ff for the value
         * of <code>TimeOffset</code>.
         *
         * * **To include blank caption frames at the beginning of your output**: If you are supplying a PNG, translation
         * text, or TTML
         * caption source, and you want to include empty blank frames at the beginning of your captions, enter a string
         * of
         * hh:mm:ss:ff or hh:mm:ss;ff for the value of <code>TimeOffset</code>. For example, timecode 00:00:01;00 plays
         * through 00:00:01:23 in the completed captons file.
         *
         * * **If you don't want to use the TimeOffset feature for srt captions**: Change the timestamp format from the
         * default SubRip standard hh:mm:ss,xxx to EBU (European Broadcast Union) hh:mm:ss.xxx using CaptionFormat
         * Settings <code>SubRip (SRT) -> Time
         * </code> <code>format -> HH:MM:SS.mmm</code> in your job settings.
         */
        public var timeOffset: String? = null

        // Published because the inline invoke and copy expand at call sites outside this module.
        @PublishedApi
        internal constructor()

        // Copies each field reference, so encryption is the same object in both instances.
        @PublishedApi
        internal constructor(x: CaptionSource) : this() {
            this.encryption = x.encryption
            this.key = x.key
            this.label = x.label
            this.language = x.language
            this.timeOffset = x.timeOffset
        }

        @PublishedApi
        internal fun build(): CaptionSource = CaptionSource(this)

        /**
         * The encryption settings, if any, that you want Elastic Transcoder to apply to your caption sources.
         */
        public fun encryption(block: Encryption.Builder.() -> Unit) {
            // Replaces any earlier encryption value outright. Nothing set previously is merged.
            this.encryption = awsSdkKotlinServicesElastictranscoderModelEncryptionDslBuilderRef.invoke(block)
        }

        // Returns the builder unchanged; no field is adjusted here.
        internal fun correctErrors(): Builder = this
    }
}
