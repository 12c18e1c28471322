package aws.sdk.kotlin.services.elastictranscoder.model

// Builder reference used by the inline DSL functions of UpdatePipelineResponse.Builder
@PublishedApi
internal val awsSdkKotlinServicesElastictranscoderModelPipelineDslBuilderRef: Pipeline.Companion = Pipeline.Companion
