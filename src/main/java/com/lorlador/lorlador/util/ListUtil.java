/*
 * Null-tolerant list helpers: conversions between boxed lists and primitive arrays, predicate
 * searches, and copy-out operations (filter, sort, map, group, deduplicate) built on the local
 * Function and Predicate interfaces. Most copy-out operations come in pairs. The short form
 * supplies a fresh ArrayList or HashMap, while the long form appends into a caller-given target
 * and keeps whatever that target already holds. Only safe, count and the primitive converters
 * accept a null list; the rest iterate it directly.
 */
package com.lorlador.lorlador.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListUtil {
	@FunctionalInterface
	public interface Function<T, R> {
		R apply(T t);
	}

	@FunctionalInterface
	public interface Predicate<T> {
		boolean test(T t);
	}

	public static <T> List<T> safe(List<T> source) {
		if (source == null) {
			// The shared empty list is immutable, so callers may iterate the result but must not
			// add to it.
			return Collections.<T>emptyList();
		}

		return source;
	}

	public static List<Integer> indexList(int count) {
		return indexList(0, count);
	}

	/**
	 * Counts up from starting, so indexList(3, 4) gives [3, 4, 5, 6]; a negative count makes the
	 * ArrayList constructor throw.
	 */
	public static List<Integer> indexList(int starting, int count) {
		List<Integer> result = new ArrayList<Integer>(count);

		for (int i = starting; i < starting + count; i++) {
			result.add(i);
		}

		return result;
	}

	public static int[] toPrimitiveInteger(List<Integer> list) {
		if (list == null) {
			return new int[0];
		}

		int[] arr = new int[list.size()];

		for (int i = 0; i < list.size(); i++) {
			// Auto-unboxing throws NullPointerException on a null element, and the same holds in
			// the other list-to-array converters.
			arr[i] = list.get(i);
		}

		return arr;
	}

	public static long[] toPrimitiveLong(List<Long> list) {
		if (list == null) {
			return new long[0];
		}

		long[] arr = new long[list.size()];

		for (int i = 0; i < list.size(); i++) {
			arr[i] = list.get(i);
		}

		return arr;
	}

	public static List<Long> toObjectLong(long[] arr) {
		if (arr == null) {
			return new ArrayList<>();
		}

		List<Long> list = new ArrayList<>(arr.length);

		for (int i = 0; i < arr.length; i++) {
			list.add(arr[i]);
		}

		return list;
	}

	public static float[] toPrimitiveFloat(List<Float> list) {
		if (list == null) {
			return new float[0];
		}

		float[] arr = new float[list.size()];

		for (int i = 0; i < list.size(); i++) {
			arr[i] = list.get(i);
		}

		return arr;
	}

	public static double[] toPrimitiveDouble(List<Double> list) {
		if (list == null) {
			return new double[0];
		}

		double[] arr = new double[list.size()];

		for (int i = 0; i < list.size(); i++) {
			arr[i] = list.get(i);
		}

		return arr;
	}

	public static <T> boolean any(Collection<T> list, Predicate<T> matcher) {
		for (T item : list) {
			if (matcher.test(item)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * An empty collection yields true here and false from any.
	 */
	public static <T> boolean every(Collection<T> list, Predicate<T> matcher) {
		for (T item : list) {
			if (!matcher.test(item)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns null both when nothing matches and when the matching item is itself null.
	 */
	public static <T> T find(Collection<T> list, Predicate<T> matcher) {
		for (T item : list) {
			if (matcher.test(item)) {
				return item;
			}
		}

		return null;
	}

	public static <T> List<T> findAll(List<T> list, Predicate<T> matcher) {
		return findAll(list, matcher, new ArrayList<>());
	}

	public static <T, L extends List<T>> L findAll(List<T> list, Predicate<T> matcher, L target) {
		for (T item : list) {
			if (matcher.test(item)) {
				target.add(item);
			}
		}

		return target;
	}

	public static <T> int count(List<T> list, Predicate<T> matcher) {
		if (list == null) {
			return 0;
		}

		int result = 0;

		for (T item : list) {
			if (matcher.test(item)) {
				result++;
			}
		}

		return result;
	}

	public static <T> int indexOf(List<T> list, Predicate<T> matcher) {
		int count = list.size();

		for (int i = 0; i < count; i++) {
			if (matcher.test(list.get(i))) {
				return i;
			}
		}

		return -1;
	}

	public static <T> List<T> toSorted(List<? extends T> list, Comparator<T> comparator) {
		return toSorted(list, comparator, new ArrayList<>());
	}

	/**
	 * Copies into target before sorting so the input is left untouched; Collections.sort is
	 * stable, keeping equal items in input order.
	 */
	public static <T, L extends List<T>> L toSorted(List<? extends T> list, Comparator<T> comparator, L target) {
		target.addAll(list);
		Collections.sort(target, comparator);
		return target;
	}

	public static <T, R> List<R> collect(T[] list, Function<T, R> map) {
		return collect(list, map, new ArrayList<>());
	}

	public static <T, R, L extends List<R>> L collect(T[] list, Function<T, R> map, L target) {
		for (T item : list) {
			target.add(map.apply(item));
		}

		return target;
	}

	public static <T, R, L extends List<R>> L collect(Iterable<T> list, Function<T, R> map, L target) {
		for (T item : list) {
			target.add(map.apply(item));
		}

		return target;
	}

	public static <T, R> List<R> collect(List<T> list, Function<T, R> map) {
		return collect(list, map, new ArrayList<>(list.size()));
	}

	/**
	 * Creates each group's list the first time its key appears. Items keep their iteration order
	 * inside a group, while key order follows the map type and is unordered for the default
	 * HashMap.
	 */
	public static <K, V, M extends Map<K, List<V>>> M groupBy(Iterable<V> source, Function<V, K> getGroupKey, M target) {
		for (V item : source) {
			K key = getGroupKey.apply(item);
			List<V> list = target.get(key);

			if (list == null) {
				list = new ArrayList<>();
				target.put(key, list);
			}

			list.add(item);
		}

		return target;
	}

	public static <K, V> Map<K, List<V>> groupBy(Iterable<V> source, Function<V, K> getGroupKey) {
		return groupBy(source, getGroupKey, new HashMap<>());
	}

	/**
	 * Keeps the first item seen for each derived value, compared with equals and hashCode; for
	 * example, words keyed by first letter [apple, bean, avocado] give [apple, bean].
	 */
	public static <T, R, L extends List<T>> L toUnique(Iterable<T> source, Function<T, R> getValue, L target) {
		Set<R> found = new HashSet<>();

		for (T item : source) {
			R value = getValue.apply(item);

			if (!found.contains(value)) {
				found.add(value);
				target.add(item);
			}
		}

		return target;
	}

	public static <T, R> List<T> toUnique(List<T> source, Function<T, R> getValue) {
		return toUnique(source, getValue, new ArrayList<T>(source.size()));
	}

	public static <T> List<T> toUnique(List<T> source) {
		// Uses an identity key, so items are deduplicated by their own equals.
		return toUnique(source, x -> { return x; });
	}
}
