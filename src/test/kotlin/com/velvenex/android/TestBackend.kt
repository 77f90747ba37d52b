/*
 * One MockWebServer starts when the object is first touched, and both backend URL properties are
 * pointed at it. The dispatcher answers each request by looking up its encoded path in a shared
 * map, which answer and serve fill and reset empties. Reads and writes lock the map because the
 * dispatcher runs on the server's threads while tests write from the test thread.
 */
package com.velvenex.android

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * One local server for every test: RetrofitManager reads its base URLs once, so they point here
 * before the first request. Each test says what a path answers; anything else is a 404.
 */
object TestBackend {
    private val answers = mutableMapOf<String, MockResponse>()

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                synchronized(answers) { answers[request.requestUrl!!.encodedPath] } ?: MockResponse().setResponseCode(404)
        }
        start()
        System.setProperty("velvenex.backend.url", url("/").toString())
        System.setProperty("velvenex.chat.url", url("/").toString())
    }

    fun reset() {
        synchronized(answers) { answers.clear() }
        // Draining with a zero timeout discards requests left over from an earlier test, so the
        // next takeRequest sees only this test's traffic.
        while (server.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS) != null) Unit
    }

    /** Answers each path that a data folder of the backend stand-in holds a file for. */
    fun serve(data: java.io.File) = data.walk().filter { it.isFile }.forEach {
        answer("/" + it.relativeTo(data).path.substringAfter('/').removeSuffix(".json"), 200, it.readText())
    }

    fun answer(path: String, status: Int, json: String) {
        // A later call for the same path replaces the earlier answer.
        synchronized(answers) { answers[path] = MockResponse().setResponseCode(status).setBody(json) }
    }
}
