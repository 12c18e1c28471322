package aws.sdk.kotlin.services.elastictranscoder.model

// Builder references used by the inline DSL functions of UpdatePipelineRequest.Builder
@PublishedApi
internal val awsSdkKotlinServicesElastictranscoderModelPipelineOutputConfigDslBuilderRef: PipelineOutputConfig.Companion = PipelineOutputConfig.Companion

/**
 * Published so the inlined notifications builder can reach the Notifications companion from caller
 * code.
 */
@PublishedApi
internal val awsSdkKotlinServicesElastictranscoderModelNotificationsDslBuilderRef: Notifications.Companion = Notifications.Companion
