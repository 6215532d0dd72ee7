package app.history

import app.sharing3.HistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Each call to loadPeopleModel builds a new shared flow on its own scope, so callers sharing one
 * upstream must keep the returned flow.
 */
class PeopleFlowProvider(
    private val peopleSource: HistoryRepository
) {

    // Shares the repository flow while it has subscribers, replaying the latest value
    suspend fun loadPeopleModel() =
        peopleSource.getAllHistoryFlow()
            .shareIn(CoroutineScope(Dispatchers.Default), SharingStarted.WhileSubscribed(), 1)
}
