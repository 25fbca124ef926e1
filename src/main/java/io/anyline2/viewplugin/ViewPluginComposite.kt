/*
 * Combines several ScanViewPlugin children, built from the viewPlugins array of a JSON config,
 * into one plugin. It scans them in parallel until all finish, in parallel until the first result,
 * or one after another. Each child's result callback stops that child and stores its result. The
 * callback then forwards all results, hands on the partial list, or starts the next child.
 * setUIChangeListener installs the cutout handler that start and the callback fire, and other
 * events, image providers and lifecycle calls are relayed to every child.
 */
package io.anyline2.viewplugin

import io.anyline.plugin.barcode.BarcodeFormat
import io.anyline2.Event
import io.anyline2.ScanResult
import io.anyline2.image.ImageProvider
import io.anyline2.image.NativeBarcodeProvider
import io.anyline2.view.UIChangeListener
import org.json.JSONObject

/**
 * jsonConfig must hold viewPluginCompositeConfig with id, processingMode and viewPlugins;
 * org.json's getters throw JSONException if any is missing.
 */
class ViewPluginComposite(val jsonConfig: JSONObject) : ViewPluginBase() {

    /**
     * One entry per finished child in arrival order, cleared by start.
     */
    private val results = arrayListOf<ScanResult>()
    /**
     * Position of the running child in Sequential mode; start resets it and each non-final result
     * advances it by one.
     */
    var index = 0
        private set
    private val plugins = arrayListOf<ScanViewPlugin>()
    val children: List<ScanViewPlugin>
        get() = plugins
    private val compositeId: String
    val processingMode: ProcessingMode

    init {
        val config = jsonConfig.getJSONObject("viewPluginCompositeConfig")
        compositeId = config.getString("id")
        processingMode = parseProcessingMode(config.getString("processingMode"))

        initPlugins(config)
    }

    override fun id(): String {
        return compositeId
    }

    private fun initPlugins(config: JSONObject) {
        val viewPlugins = config.getJSONArray("viewPlugins")
        for (i in 0 until viewPlugins.length()) {
            val jsonPluginConfig = viewPlugins.getJSONObject(i)
            // Sets cancelOnResult to true in each child's pluginConfig before the child is built
            // from it.
            jsonPluginConfig.getJSONObject("viewPluginConfig").getJSONObject("pluginConfig").put("cancelOnResult", true)
            val plugin = ScanViewPlugin(jsonPluginConfig)

            plugin.resultReceived = Event { scanResult ->
                results.add(scanResult)
                plugin.stop()

                // This check runs before the mode branch, so three children and a third result
                // always hide every cutout and emit the full list, and Sequential never advances
                // past the last index.
                if (results.size == plugins.size) {
                    cutoutVisibilityChangedEvent.eventReceived(listOf())  // all cutouts invisible
                    this.resultsReceived?.eventReceived(results)
                } else {
                    when (processingMode) {
                        ProcessingMode.Parallel -> {
                            cutoutVisibilityChangedEvent.eventReceived(this.getPendingPluginIds())
                        }

                        // The first result stops all children and emits a one-element list, while
                        // the cutouts of the other children stay visible.
                        ProcessingMode.ParallelFirstScan -> {
                            this.stop()
                            cutoutVisibilityChangedEvent.eventReceived(this.getPendingPluginIds())
                            this.resultsReceived?.eventReceived(results)
                        }

                        // After plugins[0] reports, index becomes 1 before the event fires,
                        // because the Sequential handler reads index to hide plugins[0] and show
                        // plugins[1].
                        ProcessingMode.Sequential -> {
                            //start next plugin in the list
                            index++
                            cutoutVisibilityChangedEvent.eventReceived(listOf(plugins[index].id()))
                            plugins[index].start()
                        }
                    }
                }
            }

            plugin.scanInfoReceived = Event {
                this.scanInfoReceived?.eventReceived(it)
            }

            plugin.runSkippedReceived = Event {
                this.runSkippedReceived?.eventReceived(it)
            }

            plugin.errorReceived = Event {
                this.errorReceived?.eventReceived(it)
            }

            plugin.visualFeedbackReceived = Event {
                this.visualFeedbackReceived?.eventReceived(it)
            }
            plugins.add(plugin)
        }
    }



    override fun setUIChangeListener(listener: UIChangeListener) {
        for (plugin in plugins) {
            plugin.setUIChangeListener(listener)
        }

        // The parallel handler only hides children whose ids are absent from the given list and
        // never re-shows any. The Sequential handler hides the child before index and shows the
        // one at index while the list names it; the empty list after the last result hides it.
        cutoutVisibilityChangedEvent = when (processingMode) {
            ProcessingMode.Parallel, ProcessingMode.ParallelFirstScan -> Event { activeCutoutIds ->
                val disabledPluginIds =
                    plugins.map { it.id() }.filter { it !in activeCutoutIds }
                for (disabledPluginId in disabledPluginIds) {
                    plugins.filter { it.id() == disabledPluginId }.forEach {
                        listener.onCutoutVisibility(it, false)
                    }
                }
            }

            ProcessingMode.Sequential -> Event { activeCutoutIds ->
                // Index 0 has no previous child to hide.
                if (index > 0) {
                    listener.onCutoutVisibility(plugins[index - 1], false)
                }
                listener.onCutoutVisibility(plugins[index], plugins[index].id() in activeCutoutIds)
            }
        }
    }


    override fun subscribeToImageProvider(imageProvider: ImageProvider) {
        for (plugin in plugins) {
            plugin.subscribeToImageProvider(imageProvider)
        }
    }

    override fun unsubscribeFromImageProvider(imageProvider: ImageProvider) {
        for (plugin in plugins) {
            plugin.unsubscribeFromImageProvider(imageProvider)
        }
    }

    /**
     * True while at least one child reports itself started.
     */
    override fun isStarted(): Boolean {
        for (plugin in plugins) {
            if (plugin.isStarted()) {
                return true
            }
        }
        return false
    }


    override fun start() {
        // Clears the last run so pending ids and the Sequential position start over from the first
        // child.
        results.clear()
        index = 0

        when (processingMode) {
            ProcessingMode.Parallel, ProcessingMode.ParallelFirstScan -> {
                cutoutVisibilityChangedEvent.eventReceived(this.getPendingPluginIds())

                for (plugin in plugins) {
                    plugin.start()
                }
            }

            ProcessingMode.Sequential -> {
                cutoutVisibilityChangedEvent.eventReceived(listOf(plugins[index].id()))

                plugins[index].start()
            }
        }
    }

    override fun stop() {
        for (plugin in plugins) {
            plugin.stop()
        }
    }

    /**
     * Nulls this plugin's events, disposes every child and empties the list, so later relaying
     * loops do nothing.
     */
    override fun dispose() {
        this.brightnessUpdatedEvent = null
        this.cutoutVisibilityChangedEvent = null
        this.resultBeepTriggeredEvent = null
        this.resultBlinkTriggeredEvent = null
        this.visualFeedbackReceivedEvent = null

        resultReceived = null

        for (plugin in plugins) {
            plugin.dispose()
        }

        plugins.clear()
    }

    override fun subscribeToNativeBarcodeProvider(
        nativeBarcodeProvider: NativeBarcodeProvider,
        barcodeFormatFilter: List<BarcodeFormat>?
    ) {
        for (plugin in plugins) {
            plugin.subscribeToNativeBarcodeProvider(nativeBarcodeProvider, barcodeFormatFilter)
        }
    }

    override fun unsubscribeFromNativeBarcodeProvider(nativeBarcodeProvider: NativeBarcodeProvider) {
        for (plugin in plugins) {
            plugin.unsubscribeFromNativeBarcodeProvider(nativeBarcodeProvider)
        }
    }

    /**
     * Matches children against ScanResult.pluginId, so ids a, b and c with a result from b give a
     * and c.
     */
    private fun getPendingPluginIds(): List<String> {
        val allPluginIds = plugins.map { it.id() }
        val completedPluginIds = results.map { it.pluginId }

        return allPluginIds.filter { it !in completedPluginIds }
    }

    /**
     * Parallel modes return the children still without a result, while Sequential returns only the
     * child at index.
     */
    override fun getActiveScanViewPlugin(): List<ScanViewPlugin> {
        return when (processingMode) {
            ProcessingMode.Parallel, ProcessingMode.ParallelFirstScan -> {
                val completedPlugins = results.map { it.pluginId }
                plugins.filter { it.id() !in completedPlugins }
            }

            ProcessingMode.Sequential -> {
                listOf(plugins[index])
            }
        }
    }

    override fun isScanPluginRunning(): Boolean {
        // True if any child reports its scan plugin running.
        return plugins.map { it.isScanPluginRunning() }.any { it }
    }

    override fun children(): List<ScanViewPlugin> {
        return plugins
    }

    enum class ProcessingMode {
        Parallel, ParallelFirstScan, Sequential;
    }

    companion object {
        /**
         * Matching ignores case, and any other string, including an unknown one, falls back to
         * Parallel.
         */
        private fun parseProcessingMode(value: String): ProcessingMode {
            return when {
                value.equals("sequential", ignoreCase = true) -> ProcessingMode.Sequential
                value.equals("parallelFirstScan", ignoreCase = true) -> ProcessingMode.ParallelFirstScan
                else -> ProcessingMode.Parallel
            }
        }
    }
}
