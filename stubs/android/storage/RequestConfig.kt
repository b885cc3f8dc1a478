// Stand-in: drake Serialize's MMKV-backed field delegate under the lost package `storage`
// (default, type, key, store).
package storage

typealias RequestConfig<V> = com.drake.serialize.serialize.SerializeDelegate<V>
