/*
 * Runs one of many unrelated single-argument bodies, chosen by id: storing a fatal hang and its
 * attachments, session replay bookkeeping, tearing down a screen-off receiver, collecting query
 * results, filtering and resolving members for a lazy descriptor model, and binding a singleton in
 * a dependency-injection module. Each body casts the argument p and the captured value to the
 * types it expects, so a caller must pair an id with a matching captured object, or a
 * ClassCastException follows. Side-effect bodies return Unit, filter bodies return a Boolean, and
 * the rest return a computed value or null. Any id outside 0 to 28, negative ones included, falls
 * to the package-lookup branch at the end.
 */
package app.instabug

import android.app.Application
import android.content.Context

import annotationmapping.AnnotationMapper

import appmodule.AppDefinitions

import attachments.Attachment
import attachments.AttachmentsDbHelper

import cache.JournalCache

import classids.ClassIds

import com.instabug.library.model.session.SessionState
import com.ixnolor.android.MainApplication

import common.LazyProvider
import common.ValueHolder

import constants.ArrayConstant

import contextutil.ContextAnnotations

import corelogging.CoreLogger

import database.DatabaseManager

import delegates.DelegateGroup

import descriptorimpl.FunctionImpl
import descriptorimpl.LazyPackageView
import descriptorimpl.ModuleDescriptorImpl
import descriptorimpl.VariableImpl
import descriptorimpl.ValueParameterImpl

import descriptornames.DescriptorNames

import descriptors.CallableMember
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.ModuleDescriptor
import descriptors.TypeParameterDescriptor

import di.Definition
import di.DefinitionKeys
import di.DiModule
import di.RootScope
import di.SingletonFactory

import events.DelegateEvent

import fatalhang.FatalHang
import fatalhang.FatalHangsDbHelper
import fatalhang.FatalHangsLocator

import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

import jvmsignatures.JvmSignatures

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.Variance

import lazydescriptors.ClassMemberIndex
import lazydescriptors.LazyClass
import lazydescriptors.LazyClassMemberScope
import lazydescriptors.LazyTypeParameter

import lazyresolve.LazyAnnotations
import lazyresolve.ResolverComponents
import lazyresolve.TypeParameterResolver

import logging.ErrorReporter

import org.json.JSONObject
import org.koin.core.definition.Kind

import plugin.SessionDataController

import query.QueryResult

import rawtypes.RawType
import rawtypes.RawTypeAttributes
import rawtypes.RawTypeEraser

import reflectcollections.CompactSet

import reflectjava.ReflectAnnotation
import reflectjava.ReflectClass
import reflectjava.ReflectClassifierType
import reflectjava.ReflectMethod
import reflectjava.ReflectTypeParameter
import reflectjava.ReflectValueParameter

import reflectutil.IndexedLookup

import resolvecontext.ResolverContext

import screen.ScreenOffDetector
import screen.ScreenOffReceiver

import session.SessionRecord

import sessionreplay.SessionDataCallable
import sessionreplay.SessionReplayHandler
import sessionreplay.SessionReplayRunnable
import sessionreplay.SessionReplayScheduler

import signatures.EnhancementSignature

import sranalytics.SessionReplayAnalytics
import sranalytics.SessionReplayFlags

import srconfig.SessionReplayConfigurations

import srevents.SessionReplayEvent

import srlocator.SessionReplayLocator

import srlogging.SessionReplayLogger

import srmodel.SessionReplayData
import srmodel.SessionReplayLog

import stacktrace.StackTraceHolder

import typeenhancement.TypeWithQualifiers

// Several single-argument callbacks grouped into one class: [id] selects the body that runs
// and [captured] holds the value that body works on.
class InstabugLambda(
    @JvmField val id: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {

    /**
     * Selects body 20 and keeps the declaration as the captured value; the eraser, type and
     * attributes arguments are not kept by this instance.
     */
    constructor(
        declaration: ClassDescriptor,
        eraser: RawTypeEraser,
        type: kotlin.reflect.jvm.internal.impl.types.A_2,
        attributes: RawTypeAttributes,
    ) : this(20, declaration)

    /**
     * Selects body 1, so invoking this object ignores its argument and returns whatever the
     * wrapped function returns.
     */
    constructor(function: () -> Any?) : this(1, function)

    /**
     * Each branch ends in its own return, so the result always comes from exactly one branch.
     */
    override fun invoke(p: Any?): Any? {
        when (id) {
            0 -> {
                // The argument must be a FatalHang, and the context is fetched before the try
                // block, so a failure there is not caught below.
                val fatalHang = p as FatalHang
                FatalHangsLocator.prepare()
                val context = com.instabug.library.f_2.l()
                // Any exception from the inserts or the trim is reported and swallowed, so
                // afterHangStored below still runs.
                try {
                    DatabaseManager.getInstance().insert("fatal_hangs_table", FatalHangsDbHelper.toContentValues(fatalHang))
                    // Attachments are stored only after the hang row, each under the hang's id; an
                    // attachment takes its new row id only when the insert did not return -1, so a
                    // failed insert leaves its old id in place.
                    for (attachment in fatalHang.report.attachments as ArrayList<Attachment>) {
                        val rowId = AttachmentsDbHelper.insert(attachment, fatalHang.id)
                        if (rowId != -1L) {
                            attachment.id = rowId
                        }
                    }
                    // Trimming runs after every insert, passing the context fetched above and a
                    // limit of 100.
                    FatalHangsDbHelper.trimToLimit(context, 100)
                } catch (e: Exception) {
                    ErrorReporter.report("Failed to insert Fatal-Hang", 0, e)
                }
                // Runs whether storage succeeded or not.
                FatalHangHandler.afterHangStored()
                return Unit
            }

            1 -> {
                return (captured as () -> Any?).invoke()
            }

            // Calls the captured callback for its effect, then returns the argument unchanged
            // rather than the callback's result.
            2 -> {
                (captured as (Any?) -> Any?).invoke(p)
                return p
            }

            3 -> {
                val session = p as SessionRecord
                val handler = captured as SessionReplayHandler
                // Session extras are optional: with no extra JSON this whole block is skipped.
                val extraJson = session.extraJson
                if (extraJson != null) {
                    val json = JSONObject(extraJson)
                    // Both values are read as microseconds and truncated to whole seconds, with a
                    // missing key counting as 0; for example 2,500,000 becomes 2.
                    val durationSeconds = TimeUnit.MICROSECONDS.toSeconds(json.optLong("dmus", 0L))
                    val otherDurationSeconds = TimeUnit.MICROSECONDS.toSeconds(json.optLong("kdmus", 0L))
                    if (durationSeconds > 0L) {
                        // Gives -1 below 2 seconds, 0 at exactly 2 and 1 above, and is computed
                        // only when the first duration is positive.
                        val rating = if (otherDurationSeconds < 2L) -1 else if (otherDurationSeconds == 2L) 0 else 1
                    }
                }
                TimeUnit.MICROSECONDS.toSeconds(session.startTimeMicros)
                val dataControllers = com.instabug.library.core.plugin.f_2.f() as ArrayList<SessionDataController>
                val futures = ArrayList<Future<*>>()
                for (dataController in dataControllers) {
                    // Each data controller gets its own callable, tagged 0 and carrying the
                    // session, and any null future returned is left out of the list.
                    val future = com.instabug.library.util.threading.c_2.o(SessionDataCallable(dataController, 0, session))
                    if (future != null) {
                        futures.add(future)
                    }
                }
                // get() blocks until each submitted callable finishes, in submission order; an
                // exception thrown inside any of them comes out of invoke as an
                // ExecutionException.
                val results = futures.map { it.get() as SessionReplayData? }
                for (data in results) {
                    if (data != null) {
                        (SessionReplayLocator.getConfigurations() as SessionReplayConfigurations).isEnabled
                    }
                }
                val configurations = handler.configProvider.configurations as SessionReplayConfigurations
                // When callback evaluation is off, this only writes a warning at level 2; the body
                // returns Unit either way.
                if (!configurations.isCallbackEvaluationEnabled) {
                    SessionReplayLogger.log(
                        2,
                        "The callback evaluation isn't enabled as it seems to be disabled for your Instabug company account. Please, contact support to switch it on for you.",
                        "IBG-SR"
                    )
                }
                return Unit
            }

            4 -> {
                val event = p as SessionReplayEvent
                val scheduler = captured as SessionReplayScheduler
                // The event is not handled inside this call: it is wrapped in a runnable tagged 4
                // and handed to the scheduler's executor under a fixed key.
                scheduler.executor.execute("SR-ordered-exec", SessionReplayRunnable(scheduler, 4, event))
                return Unit
            }

            5 -> {
                // Any Number is accepted and converted with toInt, so a fractional index is
                // truncated; for example 3.9 becomes 3.
                val index = (p as Number).toInt()
                return (captured as IndexedLookup).valueAt(index)
            }

            6 -> {
                val analytics = p as SessionReplayAnalytics
                val flags = captured as SessionReplayFlags
                // Collects the codes of every switched-off flag.
                val disabledCodes = buildSet {
                    // buildSet drops duplicates within this call, and when every flag is on
                    // nothing is added to the analytics.
                    if (!flags.enabled501) add("501")
                    if (!flags.enabled511) add("511")
                    if (!flags.enabled512) add("512")
                    if (!flags.enabled521) add("521")
                    if (!flags.enabled522) add("522")
                    if (!flags.enabled531) add("531")
                    if (!flags.enabled532) add("532")
                    if (!flags.enabled541) add("541")
                    if (!flags.enabled542) add("542")
                    if (!flags.enabled543) add("543")
                }
                // Adds to the codes the analytics already holds; it does not clear earlier
                // entries.
                analytics.disabledCodes.addAll(disabledCodes)
                return Unit
            }

            7 -> {
                val analytics = p as SessionReplayAnalytics
                // Each log bumps exactly one counter by one, and a type outside these four changes
                // nothing.
                when ((captured as SessionReplayLog).getType()) {
                    "NETWORK_LOG" -> analytics.networkLogsCount += 1L
                    "SCREENSHOT" -> analytics.screenshotsCount += 1L
                    "USER_STEP" -> analytics.userStepsCount += 1L
                    "IBG_LOG" -> analytics.ibgLogsCount += 1L
                }
                return Unit
            }

            8 -> {
                // Only FINISH triggers teardown; a null state or any other state returns Unit with
                // no effect.
                if ((p as SessionState?) == SessionState.FINISH) {
                    // The detector comes from the lazy provider in the holder and may be null, in
                    // which case nothing is unregistered.
                    val detector = ((captured as ValueHolder).value as LazyProvider).getValue() as ScreenOffDetector?
                    if (detector != null) {
                        val receiver = detector as ScreenOffReceiver
                        // Clearing the listener before unregistering means a later FINISH sees
                        // null and skips the unregister call instead of trying a second time.
                        if (receiver.listener != null) {
                            receiver.listener = null
                            try {
                                // Android throws IllegalArgumentException for a receiver that is
                                // not registered; that and any other exception is logged and not
                                // rethrown.
                                receiver.context.unregisterReceiver(receiver)
                            } catch (e: Exception) {
                                CoreLogger.error("IBG-Core", "couldn't unregister Screen off receiver", e)
                            }
                        }
                    }
                }
                return Unit
            }

            9 -> {
                // Writes into a shared reference that the caller can read afterwards; each call
                // overwrites the previous value.
                val result = p as QueryResult
                (captured as Ref.ObjectRef<Any?>).element = result.value()
                return Unit
            }

            10 -> {
                val result = p as QueryResult
                // Rows whose number is null are skipped, and the others are converted with toLong
                // before being appended to the captured list.
                val number = result.numberValue()
                if (number != null) {
                    (captured as ArrayList<Any?>).add(number.toLong())
                }
                return Unit
            }

            // Counts invocations through a shared IntRef and ignores the argument.
            11 -> {
                (captured as Ref.IntRef).element++
                return Unit
            }

            12 -> {
                // Builds an invariant array type over the constant's element type, taken from the
                // built-ins of the module passed in rather than a captured one.
                val module = p as ModuleDescriptor
                return module.getBuiltIns().getArrayType(Variance.INVARIANT, (captured as ArrayConstant).elementType())
            }

            // Only ever sets the flag to true and never resets it.
            13 -> {
                (captured as JournalCache).hasJournalErrors = true
                return Unit
            }

            14 -> {
                // Creates a fresh package view on every call for the given name, sharing the
                // captured module's storage manager.
                val fqName = p as kotlin.reflect.jvm.internal.impl.name.c_2
                val module = captured as ModuleDescriptorImpl
                return LazyPackageView(module, fqName, module.storageManager)
            }

            15 -> {
                // Keeps non-synthetic methods, leaving out an enum's generated values() and valueOf(String).
                val method = p as Method
                var result = false
                // Synthetic methods are always rejected, whether or not the class is an enum.
                if (!method.isSynthetic) {
                    if ((captured as ReflectClass).klass.isEnum) {
                        // values matches only with no parameters and valueOf only with a single
                        // String parameter, so an overload such as valueOf(Int) is kept.
                        val isEnumMember = when (method.name) {
                            "values" -> method.parameterTypes.isEmpty()
                            "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                            else -> false
                        }
                        if (!isEnumMember) {
                            result = true
                        }
                    } else {
                        result = true
                    }
                }
                return result
            }

            16 -> {
                val annotation = p as ReflectAnnotation
                val annotations = captured as LazyAnnotations
                // Passes the lazy annotations' context and freshlySupported flag through with the
                // annotation.
                return AnnotationMapper.mapOrResolve(annotation, annotations.context, annotations.freshlySupported)
            }

            17 -> {
                val typeParameter = p as ReflectTypeParameter
                val resolver = captured as TypeParameterResolver
                // A type parameter that is not a key in the resolver's index map yields null.
                val index = (resolver.indexes as LinkedHashMap<*, *>)[typeParameter] as Int?
                var result: Any? = null
                if (index != null) {
                    val parent = resolver.context as ResolverContext
                    // The child context reuses the parent's components and default qualifiers but
                    // takes this resolver as its second argument.
                    val child = ResolverContext(
                        parent.components as ResolverComponents,
                        resolver,
                        parent.defaultQualifiers as Lazy<*>
                    )
                    val owner = resolver.owner as DeclarationDescriptor
                    // The final index adds the resolver's indexOffset; for example an offset of 2
                    // and a map index of 1 give 3.
                    result = LazyTypeParameter(
                        ContextAnnotations.withAnnotations(child, owner.annotations),
                        typeParameter,
                        resolver.indexOffset + index,
                        owner
                    )
                }
                return result
            }

            18 -> {
                // Accepts filtered members, except equals/hashCode/toString declared on an interface.
                val member = p as ReflectMethod
                var result = false
                // The index's own filter runs first, so a member it rejects returns false without
                // the interface check.
                val memberFilter = (captured as ClassMemberIndex).memberFilter as (Any?) -> Any?
                if (memberFilter(member) as Boolean) {
                    val declaringClass = (member.getMember() as Method).declaringClass
                    var isObjectMethod = false
                    // Only methods declared on an interface can be excluded; the same methods
                    // declared on a class are accepted.
                    if (declaringClass.isInterface) {
                        isObjectMethod = when (member.getName().b()) {
                            "toString" -> member.getValueParameters().isEmpty()
                            "hashCode" -> member.getValueParameters().isEmpty()
                            "equals" -> {
                                // singleOrNull gives null for zero or several parameters, so
                                // equals counts only with exactly one parameter whose classifier
                                // is the class java.lang.Object.
                                val type = (member.getValueParameters().singleOrNull() as ReflectValueParameter?)?.type
                                val classifierType = type as? ReflectClassifierType
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = classifierType.classifier
                                    classifier is ReflectClass && classifier.getFqName().b() == "java.lang.Object"
                                }
                            }
                            else -> false
                        }
                    }
                    if (!isObjectMethod) {
                        result = true
                    }
                }
                return result
            }

            19 -> {
                val lazyClass = captured as LazyClass
                // Builds a new member scope on each call, and the Boolean it passes is whether the
                // class has an additional supertype.
                return LazyClassMemberScope(
                    lazyClass.context,
                    lazyClass,
                    lazyClass.reflectClass,
                    lazyClass.additionalSupertype != null,
                    lazyClass.mainScope
                )
            }

            20 -> {
                // The as? cast yields null when the captured value is not a ClassDescriptor, and
                // then classIdOf is skipped; the body returns null in every case.
                val declaration = captured as? ClassDescriptor
                if (declaration != null) {
                    ClassIds.classIdOf(declaration)
                }
                return null
            }

            21 -> {
                val typeWithQualifiers = p as TypeWithQualifiers
                val signature = captured as EnhancementSignature
                // When skipRawTypes is set, a type whose g_2.g result is a RawType produces null
                // instead of a list.
                val skipRawTypes = signature.skipRawTypes
                val typeSystem = kotlin.reflect.jvm.internal.impl.types.checker.e_2.b
                val type = typeWithQualifiers.type
                if (skipRawTypes) {
                    val rawType = if (type != null) {
                        kotlin.reflect.jvm.internal.impl.types.checker.g_2.g(type) as? RawType
                    } else {
                        null
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                // A null type or a null constructor lookup also returns null before any argument
                // is inspected.
                if (type == null) {
                    return null
                }
                val constructor = typeSystem.u0(type) ?: return null
                val parameters = constructor.r()
                // Types that are not w_2 instances throw, with both the type and its class in the
                // message.
                if (type !is kotlin.reflect.jvm.internal.impl.types.w_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + type + ", " + type::class)
                }
                // zip stops at the shorter list, so if parameters and arguments differ in count
                // the extra entries are dropped.
                val qualifiers = typeWithQualifiers.qualifiers
                // Pairs each type parameter with its argument; star projections carry no type.
                return parameters.zip(type.t()) { parameter, argument ->
                    val typeParameter = parameter as TypeParameterDescriptor
                    val projection = argument as kotlin.reflect.jvm.internal.impl.types.O_2
                    if (kotlin.reflect.jvm.internal.impl.types.checker.g_2.K(projection)) {
                        TypeWithQualifiers(null, qualifiers, typeParameter)
                    } else {
                        // Argument qualifiers start from the outer type's qualifiers, merged
                        // through the qualifier resolver with the argument type's own annotations.
                        val argumentType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.r(projection)
                        val components = (signature.context as ResolverContext).components as ResolverComponents
                        TypeWithQualifiers(
                            argumentType,
                            components.qualifierResolver.mergeDefaults(qualifiers, argumentType.annotations),
                            typeParameter
                        )
                    }
                }
            }

            22 -> {
                val callable = p as CallableMember
                // Reads the parameter at the captured parameter's index from the callable passed
                // in, casts it to VariableImpl and returns its type.
                return (callable.getValueParameters()[(captured as ValueParameterImpl).index] as VariableImpl).type
            }

            23 -> {
                val module = p as DiModule
                val application = captured as MainApplication
                // Registers one Singleton definition for Context in the root scope, built from
                // AppDefinitions tag 1 with the application.
                val definition = AppDefinitions(1, application)
                val kind = Kind.Singleton
                val contextClass = Context::class
                val scopeQualifier = RootScope.qualifier
                val beanDefinition = Definition(scopeQualifier, contextClass, definition, kind)
                val key = DefinitionKeys.indexKey(contextClass, null, scopeQualifier)
                val factory = SingletonFactory(beanDefinition)
                module.saveMapping(key, factory, false)
                // When the module is created at start, the same factory is also queued for eager
                // creation.
                if (module.createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                // The same singleton is also bound as the Application.
                val applicationClass = Application::class
                // secondaryTypes gets Application appended, so the definition lists both types it
                // answers to, and both keys map to the one factory.
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + applicationClass
                module.saveMapping(DefinitionKeys.indexKey(applicationClass, null, scopeQualifier), factory, true)
                return Unit
            }

            24 -> {
                (captured as CompactSet<Any?>).add(p)
                return Unit
            }

            25 -> {
                val builder = p as StringBuilder
                // A null header leaves the builder untouched; otherwise the header and a newline
                // are appended.
                val header = (captured as StackTraceHolder).header as String?
                if (header != null) {
                    builder.append(header).append("\n")
                }
                return Unit
            }

            26 -> {
                val group = p as DelegateGroup
                // The group comes from the argument and the event from the captured value.
                group.dispatch(captured as DelegateEvent)
                return Unit
            }

            27 -> {
                val callable = p as CallableMember
                var result = false
                // Only DECLARATION members can match, and every other kind returns false.
                if (callable.getKind() == CallableMemberDescriptor.Kind.DECLARATION) {
                    // The cast assumes a class container, so a member whose container is not a
                    // ClassDescriptor throws ClassCastException.
                    val classDescriptor = callable.getContainingDeclaration() as ClassDescriptor
                    val fqName = DescriptorNames.fqNameUnsafe(classDescriptor)
                    // The result is true when the class's unsafe fully qualified name is a key of
                    // d_2.j.
                    if (kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.j.containsKey(fqName)) {
                        result = true
                    }
                }
                return result
            }

            28 -> {
                // Ignores the argument: the result depends only on whether the captured function's
                // JVM signature is a key of C_2.i.
                return kotlin.reflect.jvm.internal.impl.load.java.C_2.i.containsKey(
                    JvmSignatures.signatureOf(captured as FunctionImpl)
                )
            }

            else -> {
                // Picks the value of the entry for this package or its parent, preferring the shortest relative name.
                val fqName = p as kotlin.reflect.jvm.internal.impl.name.c_2
                val packages = (captured as ValueHolder).value as Map<*, *>
                val matching = LinkedHashMap<Any?, Any?>()
                for ((key, value) in packages) {
                    key as kotlin.reflect.jvm.internal.impl.name.c_2
                    // When fqName.d() is true, only a key equal to the name itself matches,
                    // because the second comparison is against null.
                    if (fqName == key || (if (fqName.d()) null else fqName.e()) == key) {
                        matching[key] = value
                    }
                }
                // With no matching key the whole body returns null.
                val candidates = if (matching.isEmpty()) null else matching
                // minByOrNull keeps the first entry among ties, and the LinkedHashMap keeps the
                // source map's order, so a tie goes to the entry met first.
                return candidates?.entries?.minByOrNull {
                    kotlin.reflect.jvm.internal.impl.name.g_2.b(it.key as kotlin.reflect.jvm.internal.impl.name.c_2, fqName)
                        .b().length
                }?.value
            }
        }
    }
}
