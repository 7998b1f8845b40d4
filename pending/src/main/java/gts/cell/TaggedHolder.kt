/*
 * Wraps one value whose type is fixed by the integer kind, and each interface method casts that
 * value to the one type it needs. Calling a method on a holder of the wrong kind fails at the
 * cast. The secondary constructors pair each kind with its value; for example, kind 20 holds a
 * ContentInfo.Builder and kind 21 holds a built ContentInfo. A kind-20 holder gathers flags,
 * extras and a link URI, and buildPayload then turns it into a kind-21 holder, whose getters read
 * the result. Other kinds serve as a reflection visitor over a held DeclarationContainer, a byte
 * reader over a stream, a stream-to-file encoder, a lock, a result collector and a view-model
 * factory.
 */
package gts.cell

import accessibility.NodeInfo
import accessibility.ProviderBridge
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import annotations.AnnotationSet
import bytepool.BytePool
import callbacks.CreationCallback
import com.samsung.android.gtscell.RemoteCallback
import com.samsung.android.gtscell.data.result.GtsResult
import contentapi.ContentInfoApi
import contentinfo.ContentPayload
import contentinfo.PayloadBuilder
import contentinfo.PayloadSource
import delegates.StorageDelegates
import descriptorimpl.ClassImpl
import descriptorimpl.ConstructorImpl
import descriptorimpl.ModuleImpl
import descriptorimpl.PackageFragmentImpl
import descriptorimpl.PropertyGetterImpl
import descriptorimpl.PropertyImpl
import descriptorimpl.PropertySetterImpl
import descriptorimpl.ReceiverParameterImpl
import descriptorimpl.TypeAliasImpl
import descriptorimpl.TypeParameterImpl
import descriptorimpl.ValueParameterImpl
import descriptors.CopyBuilder
import descriptors.DeclarationOwner
import descriptors.DeclarationSource
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import di.RetainedComponent
import di.SingletonComponent
import di.ViewModelComponent
import encoding.EncodeOptions
import encoding.Encoder
import entrypoints.EntryPoints
import errortypes.ErrorFunction
import gtsrequest.PendingRequest
import gtsresult.ItemResult
import gtsresult.ResultStatus
import hiltlifecycle.FactoriesEntryPoint
import hiltlifecycle.HiltFactory
import hiltlifecycle.RetainedLifecycle
import hiltroot.FactoryDependencies
import holders.HolderContract
import imageheader.ByteReader
import imageheader.EndOfStreamException
import injection.InstanceProvider
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.locks.Lock
import javapackages.JavaPackageFragment
import logging.CellLogger
import logging.Loggers
import mapbuilding.MapBuilder
import markers.HolderMarker
import modelloading.BoundedCache
import modelloading.DelegatingLoader
import modelloading.Loader
import modelloading.LoaderDelegate
import modelloading.LoaderFactory
import modelloading.MultiLoaderFactory
import names.Name
import reflecterrors.ReflectionError
import reflection.DeclarationContainer
import reflection.FunctionImpl
import reflection.MutableProperty0Impl
import reflection.MutableProperty1Impl
import reflection.MutableProperty2Impl
import reflection.Property0Impl
import reflection.Property1Impl
import reflection.Property2Impl
import storage.Lockable
import streamloading.CachingStreamLoader
import types.TypeRef
import variables.VariableDescriptor
import viewmodelextras.CreationExtras
import visibility.Visibility

/**
 * Holder whose behaviour depends on [kind]; each implemented interface is only used for the kinds it belongs to.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) : HolderContract, Lockable, LoaderFactory, Encoder, HolderMarker, DeclarationSource, CopyBuilder, ByteReader,
    PayloadBuilder, PayloadSource, androidx.lifecycle.h1_2, DescriptorVisitor {

    /**
     * The flag is never read and the value starts as null, so it must be assigned before any
     * method that casts it is called.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 26 is the kind that visitProperty and visitFunction expect, because both cast the value
     * to DeclarationContainer.
     */
    constructor(container: DeclarationContainer) : this(26, container)

    constructor(packageFragment: JavaPackageFragment) : this(17, packageFragment)

    constructor(context: Context) : this(4, app.util.ContextHolder(context, 1, false))

    constructor(lock: Lock) : this(7, lock)

    /**
     * The delegated call stores null, and the when below then replaces it, so the value is never
     * left null after construction.
     */
    constructor(kind: Int) : this(kind, null) {
        // Kinds created from a bare tag start with their default value.
        value = when (kind) {
            // Kind 12 nests a fresh kind-9 holder, so its value is a holder that holds the
            // BoundedCache. Kind 24 passes this to ProviderBridge before the constructor has
            // finished. Any other kind, such as 8, gets a LoaderDelegate, which build then reads
            // back.
            9 -> BoundedCache(500L)
            12 -> TaggedHolder(9)
            24 -> ProviderBridge(this)
            else -> LoaderDelegate(7)
        }
    }

    constructor(info: ContentInfo) : this(21, info)

    /**
     * Kind 20 holds a mutable builder, which setFlags, setExtras and setLinkUri change in place
     * until buildPayload builds it.
     */
    constructor(clipData: ClipData, source: Int) : this(20, ContentInfoApi.newBuilder(clipData, source))

    /**
     * Visitor entries other than property, function, constructor and accessors produce no object
     * and return null.
     */
    override fun visitReceiverParameter(descriptor: ReceiverParameterImpl, data: Any?): Any? = null

    /**
     * InputStream.read gives 0 to 255 or -1, so end of stream becomes an exception and is never
     * returned as a byte value.
     */
    override fun readUInt8(): Short {
        val read = (value as InputStream).read()
        if (read == -1) throw EndOfStreamException()
        return read.toShort()
    }

    /**
     * The modality is only handed, with its name, to androidx.activity.result.c.o; nothing is
     * stored, and this is returned so calls can be chained.
     */
    override fun setModality(modality: Int): CopyBuilder {
        androidx.activity.result.c.o("modality", modality)
        return this
    }

    /**
     * Like the other CopyBuilder setters without a call, this ignores its argument and returns the
     * same holder.
     */
    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder = this

    /**
     * Kind 8 must hold a LoaderDelegate; any other kind must hold a TaggedHolder, which becomes
     * the source of the CachingStreamLoader.
     */
    override fun build(factories: MultiLoaderFactory): Loader {
        return when (kind) {
            8 -> {
                val delegate = value as LoaderDelegate
                DelegatingLoader(1, delegate)
            }

            else -> CachingStreamLoader(value as TaggedHolder)
        }
    }

    override fun visitVariable(descriptor: VariableDescriptor, data: Any?): Any? = null

    override fun visitValueParameter(descriptor: ValueParameterImpl, data: Any?): Any? = null

    override fun setSignatureChange(): CopyBuilder = this

    override fun setPreserveSourceElement(): CopyBuilder = this

    override fun setDropOriginalInContainingParts(): CopyBuilder = this

    override fun setName(name: Name): CopyBuilder = this

    override fun visitPackageFragment(descriptor: PackageFragmentImpl, data: Any?): Any? = null

    /**
     * The count is the number of receivers present, from 0 to 2. It picks the arity of the
     * reflection wrapper, and isVar picks the mutable form. For example, a var with a dispatch
     * receiver but no extension receiver has a count of 1 and gives MutableProperty1Impl.
     */
    override fun visitProperty(descriptor: PropertyImpl, data: Any?): Any? {
        val count = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
            (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        val module = value as DeclarationContainer
        if (descriptor.isVar) {
            if (count == 0) return MutableProperty0Impl(module, descriptor)
            if (count == 1) return MutableProperty1Impl(module, descriptor)
            if (count == 2) return MutableProperty2Impl(module, descriptor)
        } else {
            if (count == 0) return Property0Impl(module, descriptor)
            if (count == 1) return Property1Impl(module, descriptor)
            if (count == 2) return Property2Impl(module, descriptor)
        }
        throw ReflectionError("Unsupported property: $descriptor", 1)
    }

    override fun visitModule(descriptor: ModuleImpl, data: Any?): Any? = null

    override fun setHiddenToOvercomeSignatureClash(): CopyBuilder = this

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): CopyBuilder = this

    /**
     * This requires a kind-20 holder, whose builder keeps the flags until buildPayload.
     */
    override fun setFlags(flags: Int) {
        val builder = value as ContentInfo.Builder
        ContentInfoApi.setFlags(builder, flags)
    }

    override fun visitClass(descriptor: ClassImpl, data: Any?): Any? = null

    fun findSlotForIndex(index: Int): NodeInfo? = null

    fun findSlotForKind(kind: Int): NodeInfo? {
        return null
    }

    /**
     * The lock is taken on the holder first and then on the request, so concurrent results update
     * pendingKeys and items one at a time. For example, with pending {a, b}: a adds its item and
     * leaves {b}; a second a is logged but not added; b then empties the set and completes the
     * request.
     */
    @Synchronized
    fun onItemResult(gtsItemResult: ItemResult) {
        val request = value as PendingRequest
        synchronized(request) {
            (Loggers.current() as CellLogger).log("setData(GtsItemResult):", gtsItemResult)
            if (request.pendingKeys.contains(gtsItemResult.itemKey)) {
                (request.response.items as ArrayList<ItemResult>).add(gtsItemResult)
                request.pendingKeys.remove(gtsItemResult.itemKey)
            }
            // This check runs after every result, so each call that finds the set empty stops the
            // timeout again. The getAndSet below lets only the first such call mark the request
            // COMPLETE and send the callback.
            if (request.pendingKeys.isEmpty()) {
                request.timeout.stop()
                if (!request.completed.getAndSet(true)) {
                    val response = request.response
                    response.code = ResultStatus.COMPLETE
                    (Loggers.current() as CellLogger).log("setData(GtsResult):", request.response.code as ResultStatus)
                    val remoteCallback: RemoteCallback = request.callback
                    // The bundle carries the config, a GtsResult with the status and an array copy
                    // of the collected items, and the version. All three keys are put before
                    // sendResult.
                    val bundle = Bundle()
                    bundle.putParcelable("gts_cell_config", request.config)
                    val result = request.response
                    val code = result.code as ResultStatus
                    val items = (result.items as ArrayList<ItemResult>).toTypedArray()
                    bundle.putParcelable("gts_cell_result", GtsResult(code, items))
                    bundle.putInt("gts_cell_version", request.version)
                    remoteCallback.sendResult(bundle)
                }
            }
        }
    }

    /**
     * Like setModality, the kind is only passed with its name to androidx.activity.result.c.o and
     * then this is returned.
     */
    override fun setKind(kind: Int): CopyBuilder {
        androidx.activity.result.c.o("kind", kind)
        return this
    }

    override fun visitConstructor(descriptor: ConstructorImpl, data: Any?): Any? = visitFunction(descriptor, data)

    /**
     * This getter, getClip, getFlags and getWrapped all need a kind-21 holder holding a built
     * ContentInfo.
     */
    override fun getSource(): Int = (value as ContentInfo).source

    override fun setVisibility(visibility: Visibility): CopyBuilder = this

    /**
     * The bytes are read big-endian, because the left operand is read first and becomes the high
     * byte. For example, the bytes 0x01 then 0x02 give 0x0102, which is 258. Hitting end of stream
     * on either read throws.
     */
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun setNoCopyOverrides(): CopyBuilder = this

    /**
     * Builds a ViewModelComponent from the held FactoryDependencies and the saved state taken from
     * extras. It then maps class names to providers and picks how to create the model from which
     * of provider, assisted factory and creation callback are present. Any mismatch between these
     * throws before anything is created.
     */
    override fun i(modelClass: Class<*>?, extras: CreationExtras): androidx.lifecycle.e1_2 {
        val lifecycle = RetainedLifecycle()
        val dependencies = value as FactoryDependencies
        val savedStateHandle = androidx.lifecycle.x0_2.d(extras)
        val component = ViewModelComponent(
            dependencies.singletonComponent as SingletonComponent,
            dependencies.retainedComponent as RetainedComponent,
            savedStateHandle
        )
        val entryPoint = EntryPoints.get(component, FactoriesEntryPoint::class.java) as ViewModelComponent
        // The builder is sized for the 15 keys added below. modelClass.name must equal one of
        // these keys, or provider is null.
        val mapBuilder = MapBuilder(15)
        val s5cProvider = entryPoint.s5cProvider
        val contributions = mapBuilder.contributions
        contributions.put("s5.c", s5cProvider)
        contributions.put("t5.c", entryPoint.t5cProvider)
        contributions.put("k6.a", entryPoint.k6aProvider)
        contributions.put("u5.c", entryPoint.u5cProvider)
        contributions.put("g6.c0", entryPoint.g6c0Provider)
        contributions.put("v5.d", entryPoint.v5dProvider)
        contributions.put("w5.b", entryPoint.w5bProvider)
        contributions.put("x5.b", entryPoint.x5bProvider)
        contributions.put("y5.d", entryPoint.y5dProvider)
        contributions.put("z5.d", entryPoint.z5dProvider)
        contributions.put("a6.d", entryPoint.a6dProvider)
        contributions.put("b6.e", entryPoint.b6eProvider)
        contributions.put("c6.d", entryPoint.c6dProvider)
        contributions.put("d6.d", entryPoint.d6dProvider)
        contributions.put("e6.d", entryPoint.e6dProvider)
        val map = mapBuilder.build()
        // This check runs only after the map is built, so a null class still pays for building the
        // component and map before it is rejected.
        if (modelClass == null) {
            throw IllegalArgumentException("Key must be a class")
        }
        val provider = map.get(modelClass.name) as InstanceProvider?
        val key = HiltFactory.CREATION_CALLBACK_KEY
        val callback = extras.map.get(key) as CreationCallback?
        EntryPoints.get(component, FactoriesEntryPoint::class.java) as ViewModelComponent
        val assistedFactory = Collections.emptyMap<Any?, Any?>().get(modelClass)
        val viewModel: androidx.lifecycle.e1_2
        // With no assisted factory, a creation callback in extras is an error, and the plain
        // provider is required.
        if (assistedFactory == null) {
            if (callback != null) {
                throw IllegalStateException(
                    "Found creation callback but class " + modelClass.name +
                        " does not have an assisted factory specified in @HiltViewModel."
                )
            }
            if (provider == null) {
                throw IllegalStateException(
                    "Expected the @HiltViewModel-annotated class " + modelClass.name +
                        " to be available in the multi-binding of @HiltViewModelMap but none was found."
                )
            }
            viewModel = provider.get() as androidx.lifecycle.e1_2
        } else {
            // With an assisted factory, a plain provider for the same class is an error, and the
            // callback from extras is required to create the model.
            if (provider != null) {
                throw AssertionError(
                    "Found the @HiltViewModel-annotated class " + modelClass.name +
                        " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                )
            }
            if (callback == null) {
                throw IllegalStateException(
                    "Found @HiltViewModel-annotated class " + modelClass.name +
                        " using @AssistedInject but no creation callback was provided in CreationExtras."
                )
            }
            viewModel = callback.create(assistedFactory) as androidx.lifecycle.e1_2
        }
        // The closeable ties the model to the RetainedLifecycle, so that closing it calls
        // dispatchOnCleared. It is added to viewModel.b while holding that object's lock, and only
        // when viewModel.b is non-null.
        val closeable = Closeable { lifecycle.dispatchOnCleared() }
        val closeables = viewModel.b
        if (closeables != null) {
            synchronized(closeables) {
                viewModel.b.add(closeable)
            }
        }
        return viewModel
    }

    override fun getClip(): ClipData = (value as ContentInfo).clip

    override fun visitTypeParameter(descriptor: TypeParameterImpl, data: Any?): Any? = null

    override fun setReturnType(type: TypeRef): CopyBuilder = this

    override fun lock() = (value as Lock).lock()

    override fun visitPropertyGetter(descriptor: PropertyGetterImpl, data: Any?): Any? = visitFunction(descriptor, data)

    override fun setNoSubstitution(): CopyBuilder = this

    /**
     * Copies the whole input stream into the file, using a 65536-byte buffer borrowed from the
     * pool. For example, a 150000-byte stream is written as 65536, 65536 and 18928 bytes before
     * read returns -1. Success is set only after every write and the first close succeed. The
     * finally block closes the stream again, ignoring errors, and returns the buffer to the pool
     * on every path. The input stream itself is left open.
     */
    override fun encode(input: Any?, file: File, options: EncodeOptions): Boolean {
        val inputStream = input as InputStream
        val pool = value as BytePool
        val arr = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(arr)
                if (read == -1) {
                    break
                }
                outputStream.write(arr, 0, read)
            }
            outputStream.close()
            success = true
        } catch (err: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag. The method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", err)
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            pool.put(arr)
        }
        return success
    }

    override fun getFlags(): Int = (value as ContentInfo).flags

    /**
     * InputStream.skip may return 0 before the end, so a single read is used to probe. A -1 ends
     * the loop, and any other byte counts as one byte skipped. For example, skip(10) with 4 bytes
     * left and skip returning 0 reads 4 bytes, sees -1 and returns 4. A negative request returns 0
     * without touching the stream.
     */
    override fun skip(bytes: Long): Long {
        if (bytes < 0) {
            return 0L
        }
        var remaining = bytes
        while (remaining > 0) {
            val stream = value as InputStream
            val skip = stream.skip(remaining)
            if (skip > 0) {
                remaining -= skip
            } else if (stream.read() == -1) {
                break
            } else {
                remaining--
            }
        }
        return bytes - remaining
    }

    override fun setDispatchReceiverParameter(parameter: ReceiverParameterImpl): CopyBuilder = this

    override fun setOwner(owner: DeclarationOwner): CopyBuilder = this

    /**
     * Constructors, getters and setters also arrive here, so each becomes a FunctionImpl over the
     * same held DeclarationContainer.
     */
    override fun visitFunction(descriptor: FunctionDescriptor, data: Any?): Any? {
        return FunctionImpl(value as DeclarationContainer, descriptor)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 17 prints the fragment followed by the key set of its binaryClassesValue. That
            // map is read through StorageDelegates with the first delegated property.
            17 -> {
                val fragment = value as JavaPackageFragment
                val binaryClasses = StorageDelegates.getValue(
                    fragment.binaryClassesValue,
                    JavaPackageFragment.delegatedProperties[0]
                ) as Map<*, *>
                "$fragment: " + binaryClasses.keys
            }

            // Kind 21 puts the held ContentInfo's own text inside the wrapper name; all other
            // kinds use the default Object text.
            21 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun visitTypeAlias(descriptor: TypeAliasImpl, data: Any?): Any? = null

    /**
     * This must follow a matching lock on the same kind-7 holder, because both go to the one held
     * Lock.
     */
    override fun unlock() = (value as Lock).unlock()

    override fun getWrapped(): ContentInfo = value as ContentInfo

    override fun setValueParameters(list: List<*>): CopyBuilder = this

    override fun visitPropertySetter(descriptor: PropertySetterImpl, data: Any?): Any? = visitFunction(descriptor, data)

    override fun setExtras(bundle: Bundle) {
        val builder = value as ContentInfo.Builder
        ContentInfoApi.setExtras(builder, bundle)
    }

    override fun setLinkUri(uri: Uri) {
        val builder = value as ContentInfo.Builder
        ContentInfoApi.setLinkUri(builder, uri)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, extras: Bundle?): Boolean = false

    companion object {

        /**
         * The selected flag comes first here but is passed last to obtain, and the heading
         * argument is always false. The result is a kind-23 holder.
         */
        @JvmStatic
        fun collectionItemInfo(
            selected: Boolean,
            rowIndex: Int,
            rowsSpan: Int,
            colIndex: Int,
            colsSpan: Int,
        ): TaggedHolder {
            return TaggedHolder(
                23,
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowsSpan,
                    colIndex,
                    colsSpan,
                    false,
                    selected
                )
            )
        }
    }

    /**
     * Builds the kind-20 builder into a ContentInfo and wraps it in a new holder through the
     * ContentInfo constructor. That makes the new holder kind 21, so its getters work. The builder
     * stays in this holder and can be built again.
     */
    override fun buildPayload(): ContentPayload {
        return ContentPayload(TaggedHolder((value as ContentInfo.Builder).build()))
    }

    /**
     * This needs a holder whose value is an ErrorFunction, and returns it as the
     * FunctionDescriptor.
     */
    override fun build(): FunctionDescriptor = value as ErrorFunction
}
