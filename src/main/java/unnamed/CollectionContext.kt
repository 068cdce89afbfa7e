package unnamed

/**
 * What an entity collection run works with (the app part of StateHolder2, its variant 0): the
 * content source, the entry tracker, the toolkit, the change filter and the progress sink.
 * (Moved out of the merged StateHolder2.)
 */
class CollectionContext {
    @JvmField
    val variant: Int

    @JvmField
    var fifth: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(
        source: ContentSource,
        tracker: EntryTracker,
        toolkit: Toolkit,
        filter: ChangeFilter,
        progress: ProgressSink
    ) {
        variant = 0
        first = source
        second = tracker
        third = toolkit
        fourth = filter
        fifth = progress
    }
}
