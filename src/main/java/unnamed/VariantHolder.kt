/*
 * Wraps one delegate object whose meaning is fixed by an integer kind chosen at construction, and
 * implements many unrelated callback interfaces on top of it. Each constructor sets kind and
 * stores a matching delegate, and nearly every interface method casts delegate to the one type
 * that method expects. Only onApplyInsets and toString branch on kind, so callers must invoke only
 * the methods that suit the holder's kind or the cast throws. The content-info, menu, view-model,
 * insets, message-writing and declaration-visitor paths share no state beyond kind and delegate.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.io.IOException
import java.util.Objects
import kotlin.coroutines.Continuation

/**
 * Holder of a variant-specific [delegate], interpreted according to [kind].
 */
open class VariantHolder : MenuPresenterCallback, MenuBuilderCallback, ViewModelFactory, InsetsListener,
  MenuHoverListener, DescriptorVisitor, ContentInfoAccess, ContentInfoBuilderAccess, AsyncCallback {
  companion object {
    /**
     * A distinct object instance, so under default equality it matches only itself.
     */
    @JvmField
    val SENTINEL = Any()

    /**
     * Empty message info factory, used when the descriptor-based one is not available.
     */
    @JvmField
    val fallbackProvider = BasicProtoInfoFactory(1)

    @JvmField
    val defaultFactory = DefaultProvider(11)

    // touchFile (with kind 28 and loadInBackground, the app's file staging) was moved to
    // FileStaging; compressionFor, the app's choice of stream compression from file metadata, was
    // moved to EntityCompression.
  }
  /**
   * Variant selector deciding how [delegate] is interpreted.
   */
  @JvmField
  val kind: Int
  /**
   * Variant-specific state.
   */
  @JvmField
  var delegate: Any? = null

  /**
   * Kinds 3, 14, 22 and 27 get their own delegates and 10 keeps null; every other value gets a
   * composite message info factory. For example, VariantHolder(5) holds a
   * CompositeProtoInfoFactory.
   */
  constructor(variant: Int) {
    this.kind = variant
    when (variant) {
      3 -> this.delegate = AccessibilityProviderBridge(this)
      // With a null delegate, any method that casts delegate to a non-null type throws.
      10 -> {}
      14 -> this.delegate = ValueSlot(-1, null, true)
      22 -> this.delegate = ConnectionPoolCore(TaskScheduler.INSTANCE)
      27 -> this.delegate = HashSet<Any?>()
      else -> {
        // Any failure here (class absent, no getInstance, invoke error, or a result that is not a
        // ProtoInfoFactory) falls back to fallbackProvider.
        val descriptorFactory: ProtoInfoFactory = try {
          Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
            .getDeclaredMethod("getInstance").invoke(null) as ProtoInfoFactory
        } catch (e: Exception) {
          fallbackProvider
        }
        val factory = CompositeProtoInfoFactory()
        // GENERATED is placed ahead of the descriptor-based or fallback factory in the array.
        factory.factories = arrayOf<ProtoInfoFactory>(BasicProtoInfoFactory.GENERATED, descriptorFactory)
        this.delegate = factory
      }
    }
  }

  /**
   * Kind 26 is the holder that createPropertyState and createEntryState expect, since both cast
   * delegate to DeclarationContainer.
   */
  constructor(container: DeclarationContainer) {
    this.kind = 26
    this.delegate = container
  }

  // Kind 6, the app's active schedules reader (its constructor, which observes the
  // active_schedules table, and collectAll), was moved to ActiveSchedulesReader; search, the app's
  // search of each definition's latest entry, was moved to DatasetSearch.

  // Kind 7, the app's crash report screen binding (it kept only the countdown progress indicator),
  // is CrashReportActivityBinding in the tree, which CrashReportCountdown uses.

  constructor(store: ViewModelStorage, factory: ViewModelFactory, extras: CreationExtrasBase) {
    this.kind = 2
    this.delegate = ViewModelProviderCore(
      store,
      factory,
      extras
    )
  }

  /**
   * Kind 19 feeds writeBytes, writeGroup and writeMessage, which all cast delegate back to this
   * output.
   */
  constructor(output: com.google.crypto.tink.shaded.protobuf.e) {
    this.kind = 19
    // Guards Java callers, which can pass null despite the Kotlin type; the failure names
    // "output".
    Objects.requireNonNull(output, "output")
    this.delegate = output
    // Sets a back-reference to this holder; writeGroup and writeMessage pass output.a to
    // schema.writeTo, so while it still holds this holder, nested writes come back through these
    // methods.
    output.a = this
  }

  /**
   * Stores any kind with any delegate, without checking that they match.
   */
  constructor(variant: Int, obj: Any?) {
    this.kind = variant
    this.delegate = obj
  }

  constructor(options: KeysetManagerOptions) {
    this.kind = 0
    val context = options.context as Context
    val keysetName = options.keysetName as String?
    val preferencesName = options.preferencesName as String?
    if (keysetName == null) {
      // A null keysetName fails before the context's preferences are touched or the manager is
      // stored.
      throw IllegalArgumentException("keysetName cannot be null")
    }
    val applicationContext = context.applicationContext
    if (preferencesName == null) {
      PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
    } else {
      applicationContext.getSharedPreferences(preferencesName, 0).edit()
    }
    // The holder keeps only the options' keyset manager as its delegate.
    this.delegate = options.keysetManager as KeysetHandleManager
  }

  /**
   * Kind 24 wraps a finished platform ContentInfo, read by the getters and by toString.
   */
  constructor(contentInfo: ContentInfo) {
    this.kind = 24
    this.delegate = contentInfo
  }

  /**
   * Kind 23 holds a platform builder that setExtras, setLinkUri, setFlags and build modify or
   * finish.
   */
  constructor(clipData: ClipData, source: Int) {
    this.kind = 23
    this.delegate = ContentInfoApi.newBuilder(clipData, source)
  }

  /**
   * Resumes the stored continuation with e as a failure; call is not used.
   */
  open fun setFlags2(call: HttpCall, e: IOException) {
    @Suppress("UNCHECKED_CAST")
    (this.delegate as Continuation<Any?>).resumeWith(Result.failure(e))
  }

  /**
   * Only LiteralProtoBytes values work here; any other ProtoBytes subclass throws at the cast. The
   * size goes to s before the bytes, with their offset and size, go to l.
   */
  open fun writeBytes(fieldNumber: Int, value: ProtoBytes) {
    val output = this.delegate as com.google.crypto.tink.shaded.protobuf.e
    output.r(fieldNumber, 2)
    output.s(value.size())
    val literal = value as LiteralProtoBytes
    output.l(literal.bytes, literal.offsetIntoBytes(), literal.size())
  }

  open fun writeGroup(fieldNumber: Int, message: Any?, schema: MessageSchema) {
    val output = this.delegate as com.google.crypto.tink.shaded.protobuf.e
    val lite = message as com.google.crypto.tink.shaded.protobuf.a
    // Writes go in this order: r with 3, the schema's output of the message, then r with 4.
    output.r(fieldNumber, 3)
    schema.writeTo(lite, output.a)
    output.r(fieldNumber, 4)
  }

  open fun writeMessage(fieldNumber: Int, message: Any?, schema: MessageSchema) {
    val output = this.delegate as com.google.crypto.tink.shaded.protobuf.e
    val lite = message as com.google.crypto.tink.shaded.protobuf.a
    // The value from lite.b(schema) goes to s after r and before the schema writes the body.
    output.r(fieldNumber, 2)
    output.s(lite.b(schema))
    schema.writeTo(lite, output.a)
  }

  /**
   * Getters, constructors and setters go through createEntryState and yield a
   * FunctionImplementation; the other visit methods return null.
   */
  override fun visitCall(descriptor: PropertyGetterDeclaration, data: Any?): Any? =
    createEntryState(descriptor, data)

  /**
   * Always false, so no accessibility action is reported as handled.
   */
  public open fun onActionPerformed(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
    false

  override fun visitEmpty(descriptor: ConstructorDeclaration, data: Any?): Any? =
    createEntryState(descriptor, data)

  override fun visitNull(descriptor: ModuleDeclaration, data: Any?): Any? =
    null

  override fun visitNone(descriptor: ClassDeclaration, data: Any?): Any? =
    null

  override fun visitDefault(descriptor: PackageViewDeclaration, data: Any?): Any? =
    null

  override fun visitDefault2(descriptor: PropertySetterDeclaration, data: Any?): Any? =
    createEntryState(descriptor, data)

  override fun visitIgnored(descriptor: TypeParameterDeclaration, data: Any?): Any? =
    null

  override fun visitLiteral(descriptor: ValueParameterDeclaration, data: Any?): Any? =
    null

  override fun visitUnknown(descriptor: TypeAliasDeclaration, data: Any?): Any? =
    null

  override fun visitReceiverParameter(descriptor: ReceiverParameterDeclaration, data: Any?): Any? =
    null

  override fun visitNothing(descriptor: PackageFragmentDeclaration, data: Any?): Any? =
    null

  /**
   * Wraps the built ContentInfo in a new kind-24 holder, which is the kind the getters and
   * toString expect.
   */
  override fun build(): ContentInfoValue =
    ContentInfoValue(VariantHolder((this.delegate as ContentInfo.Builder).build()))

  public open fun findStyle(virtualViewId: Int): AccessibilityNodeWrapper? =
    null

  override fun getClip2(): ClipData =
    (this.delegate as ContentInfo).clip

  override fun getFlags2(): Int =
    (this.delegate as ContentInfo).flags

  override fun getContentInfo(): ContentInfo =
    this.delegate as ContentInfo

  override fun getSource2(): Int =
    (this.delegate as ContentInfo).source

  /**
   * For a submenu, its parent's root menu is closed with false before the callback, if any, is
   * told.
   */
  override fun onChildPrepared(menu: MenuModel, allMenusAreClosing: Boolean) {
    if (menu is SubMenuModel) {
      menu.parentMenu.rootMenu().close(false)
    }
    val callback = (this.delegate as MenuPresenterModel).callback
    if (callback != null) {
      callback.onChildPrepared(menu, allMenusAreClosing)
    }
  }

  /**
   * Returns false for the presenter's own menu; any other menu must be a SubMenuModel or the cast
   * throws. Its item id is recorded before the callback is asked.
   */
  override fun onOpenSubMenu(menu: MenuModel): Boolean {
    val presenter = this.delegate as MenuPresenterModel
    if (menu !== presenter.menu) {
      presenter.openSubMenuId = (menu as SubMenuModel).item.itemId
      val callback = presenter.callback
      if (callback != null) {
        return callback.onOpenSubMenu(menu)
      }
    }
    return false
  }

  override fun onItemChanged(menu: MenuModel, item: MenuItemModel) {
    val popup = this.delegate as CascadingPopup
    val handler = popup.handler
    // A null token clears every pending callback and message on the handler, not only those for
    // this menu.
    handler.removeCallbacksAndMessages(null)
    val showing = popup.showingMenus
    val size = showing.size
    var index = 0
    while (true) {
      if (index >= size) {
        // -1 means the menu is not among those showing, and nothing is posted.
        index = -1
        break
      }
      if (menu === (showing[index] as CascadingMenuEntry).menu) {
        break
      }
      index++
    }
    if (index == -1) {
      return
    }
    index++
    val next = if (index < showing.size) showing[index] as CascadingMenuEntry else null
    // Posts 200 ms ahead with menu as the token, so onMenuItemSelected can cancel it for just that
    // menu.
    handler.postAtTime(HoverEnterTask(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
  }

  public open fun findStyleOrNull(focus: Int): AccessibilityNodeWrapper? =
    null

  /**
   * Any menu provider that handles the item takes it first. After that, the toolbar's click
   * handler (MenuClickHandler) decides; a missing listener or click handler returns false.
   */
  override fun onMenuItemSelected2(menu: MenuModel, item: MenuItem): Boolean {
    val listener = (this.delegate as ActionMenuView).E
    if (listener != null) {
      val toolbar = (listener as ToolbarMenuCallbacks).toolbar
      // Any provider that handles the item stops the search and returns true, without calling the
      // click handler.
      for (provider in toolbar.L.menuProviders) {
        if (provider.owner.handlesItem()) {
          return true
        }
      }
      val clickListener = toolbar.N ?: return false
      // The app's own handling of the items was moved to MenuClickHandler.
      return (clickListener as MenuClickHandler).onMenuItemClick(item)
    }
    return false
  }

  /**
   * For example, an immutable property with only a dispatch receiver gives receivers 1 and a
   * Property1; with both receivers it gives 2 and a Property2.
   */
  override fun createPropertyState(descriptor: PropertyDeclaration, data: Any?): Any? {
    val container = this.delegate as DeclarationContainer
    val parameters = descriptor.valueParameters()
    // -1 marks properties with value parameters, otherwise the number of receivers
    val receivers = if (!parameters.isEmpty()) {
      -1
    } else {
      (if (descriptor.dispatchReceiver != null) 1 else 0) + (if (descriptor.extensionReceiver != null) 1 else 0)
    }
    if (descriptor.isMutable) {
      when (receivers) {
        -1 -> return MutablePropertyWithParams(container, descriptor)
        0 -> return MutableProperty0(container, descriptor)
        1 -> return MutableProperty1(container, descriptor)
        2 -> return MutableProperty2(container, descriptor)
      }
    } else {
      when (receivers) {
        -1 -> return PropertyWithParams(container, descriptor)
        0 -> return Property0(container, descriptor)
        1 -> return Property1(container, descriptor)
        2 -> return Property2(container, descriptor)
      }
    }
    Failures.fail(descriptor, "Unsupported property: ")
    return null
  }

  /**
   * Every function-like declaration becomes a FunctionImplementation bound to the kind-26
   * container.
   */
  override fun createEntryState(descriptor: FunctionDeclaration, data: Any?): Any? =
    FunctionImplementation(this.delegate as DeclarationContainer, descriptor)

  /**
   * Cancels only callbacks posted with this menu as token, such as the one from onItemChanged.
   */
  override fun onMenuItemSelected(menu: MenuModel, item: MenuItem) {
    (this.delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
  }

  override fun onMenuModeChange(menu: MenuModel) {
    val callbacks = (this.delegate as ActionMenuView).z
    if (callbacks != null) {
      callbacks.onMenuModeChange(menu)
    }
  }

  override fun setExtras(extras: Bundle?) {
    ContentInfoApi.setExtras(this.delegate as ContentInfo.Builder, extras)
  }

  override fun setLinkUri(linkUri: Uri?) {
    ContentInfoApi.setLinkUri(this.delegate as ContentInfo.Builder, linkUri)
  }

  override fun setFlags(flags: Int) {
    ContentInfoApi.setFlags(this.delegate as ContentInfo.Builder, flags)
  }

  /**
   * modelClass is not used; each call builds a fresh extras holder and component builder from the
   * application's singleton component.
   */
  override fun create(modelClass: Class<*>, extras: CreationExtrasMap): ViewModelBase {
    val holder = ExtrasHolder(extras)
    val component = (EntryPointAccess.entryPoint(
      EntryPointAccess.applicationOf((this.delegate as HostActivity).applicationContext),
      RetainedEntryPoint::class.java
    ) as SingletonComponentImpl).singletonComponent
    val builder = RetainedComponentBuilder(component)
    return ComponentViewModel(builder, holder)
  }

  override fun onApplyInsets(view: View, insets: WindowInsetsValue): WindowInsetsValue {
    // Kind 11 is an app bar, 16 a sheet dialog, and every other kind a CoordinatorLayout.
    return when (this.kind) {
      11 -> {
        val appBar = this.delegate as AppBarLayout
        // An app bar that does not fit system windows stores null, yet the incoming insets are
        // still returned unchanged.
        val newInsets = if (appBar.fitsSystemWindows) {
          insets
        } else {
          null
        }
        if (!Objects.equals(appBar.l, newInsets)) {
          appBar.l = newInsets
          // Drawing stays on only while B is non-null and topInset is positive.
          appBar.setWillNotDraw(!(appBar.B != null && appBar.topInset > 0))
          appBar.requestLayout()
        }
        insets
      }
      16 -> {
        val dialog = this.delegate as SheetDialog
        val previous = dialog.edgeToEdgeCallback
        if (previous != null) {
          // The old callback is taken out first so the behavior does not keep one bound to stale
          // insets.
          dialog.behavior.d0.remove(previous)
        }
        val callback = InsetsSheetCallback(dialog.bottomSheet, insets)
        dialog.edgeToEdgeCallback = callback
        callback.setWindow(dialog.window)
        val behavior = dialog.behavior
        val current = dialog.edgeToEdgeCallback
        val callbacks = behavior.d0
        // Adding only when absent keeps repeated inset passes from registering the same callback
        // twice.
        if (!callbacks.contains(current)) {
          callbacks.add(current)
        }
        insets
      }
      else -> {
        val impl = insets.impl
        val layout = this.delegate as CoordinatorLayout
        var applied = insets
        // Equal insets skip both the child pass and the relayout, and the input is returned as is.
        if (!Objects.equals(layout.s, insets)) {
          layout.s = insets
          val hasTopInset = insets.topInset() > 0
          layout.t = hasTopInset
          layout.setWillNotDraw(!hasTopInset && layout.background == null)
          // Insets already consumed on arrival are stored but not offered to any child.
          if (!impl.isConsumed()) {
            val childCount = layout.childCount
            for (index in 0 until childCount) {
              val child = layout.getChildAt(index)
              // Only children that fit system windows and carry a behavior take part.
              val behavior = if (child.fitsSystemWindows) (child.layoutParams as CoordinatorParams).behavior else null
              // Each behavior in turn is given what the ones before it left, until they are consumed.
              if (behavior != null) {
                applied = behavior.onApplyWindowInsets(layout, child, applied)
                if (applied.impl.isConsumed()) {
                  break
                }
              }
            }
          }
          layout.requestLayout()
        }
        // This is whatever the last behavior returned, or the input if none ran.
        applied
      }
    }
  }

  override fun toString(): String {
    when (this.kind) {
      // Only kind 24 gets a custom form; every other kind uses Any's default string.
      24 -> return "ContentInfoCompat{" + (this.delegate as ContentInfo) + "}"
      else -> return super.toString()
    }
  }
}
