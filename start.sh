#!/bin/bash
# The start: builds the app, starts the backend stand-in on 127.0.0.1, then runs the app in its
# host, Robolectric, from the manifest's application and launcher activity, and reports what the
# screen shows (visible texts, and a PNG of the window under target/start/).
cd "$(dirname "$0")"
mvn -B -q test -Pstart "$@"
