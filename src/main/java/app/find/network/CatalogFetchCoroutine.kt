/*
 * Suspending wrappers that turn the callback-based CatalogApi calls into coroutine results. Each
 * one casts the holder's contextHolder to ContextHolder and its client value to CatalogApi; if
 * either type is wrong, a ClassCastException is thrown before any request is made. It then
 * suspends in suspendCancellableCoroutine until the callback built from the continuation resumes
 * it.
 */
package app.find.network

import actions.ActionHolder
import app.permission.PermissionDialogController
import kotlinx.coroutines.suspendCancellableCoroutine
import requests.DelayedRequest
import ring.RingStateCallback

suspend fun awaitCatalogCategory(apiHolder: ActionHolder, url: String, value: String): Any? {
    val contextHolder = apiHolder.contextHolder as ContextHolder
    @Suppress("UNCHECKED_CAST")
    val api = contextHolder.client.value as CatalogApi
    return suspendCancellableCoroutine { continuation ->
        api.fetchCatalogCategory(url, value).enqueue(DelayedRequest(continuation))
    }
}

suspend fun awaitCatalogApps(apiHolder: ActionHolder, url: String, value: String): Any? {
    val contextHolder = apiHolder.contextHolder as ContextHolder
    @Suppress("UNCHECKED_CAST")
    val api = contextHolder.client.value as CatalogApi
    return suspendCancellableCoroutine { continuation ->
        api.fetchCatalogApps(url, value).enqueue(PermissionDialogController(continuation))
    }
}

suspend fun awaitAppsCatalog(apiHolder: ActionHolder, url: String, value: String): Any? {
    val contextHolder = apiHolder.contextHolder as ContextHolder
    @Suppress("UNCHECKED_CAST")
    val api = contextHolder.client.value as CatalogApi
    // Here url is sent as the Accept-Language header and value as the country query, and appType
    // is null, so it is left out.
    return suspendCancellableCoroutine { continuation ->
        api.fetchAppsCatalog(url, value, null as String?).enqueue(RingStateCallback(continuation, 5))
    }
}
