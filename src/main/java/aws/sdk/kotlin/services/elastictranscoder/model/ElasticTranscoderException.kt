package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class of every error that Elastic Transcoder operations throw.
 */
public open class ElasticTranscoderException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
