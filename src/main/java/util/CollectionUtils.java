package util;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Kotlin stdlib and kotlinx.coroutines helpers under the names this code calls them by. Each one
 * hands over to the real library function.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new SupervisorJob without a parent: one failed child does not cancel the others. */
    public static CompletableJob newJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** Cancels scope's job and with it every coroutine started in scope. */
    public static void cancelScope(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** arrayListOf: a new ArrayList holding elements in order. */
    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** Fails an indexed loop whose index wrapped past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** toList: a copy of elements as a read-only list. */
    public static <T> List<T> toList(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }

    /** asList: a fixed-size list view of elements. */
    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** firstOrNull: the first element, or null for an empty list. */
    public static <T> T elementOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Ends a buildList block: the list filled by the block is the built list, so it is returned as
     * it is.
     */
    public static <L extends List<?>> L build(L builder) {
        return builder;
    }
}
