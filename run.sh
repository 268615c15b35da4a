#!/bin/bash
# Starts V-Translate the way a user does: builds the MIDlet suite, starts the stand-in server of
# stubs/ in the background, then opens it in MicroEmulator's window. The MIDlet reaches the hosts
# that it names through the stand-in, its HTTP proxy on loopback.
# Usage: ./run.sh [the latest version that the stand-in announces, default 1.0.0]
cd "$(dirname "$0")" || exit 1
mvn -q package -DskipTests || exit 1
PORT=8099
java stubs/StandInServer.java "$PORT" "${1:-1.0.0}" &
STUB=$!
trap 'kill $STUB' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; do sleep 0.5; done
ALSA_CONFIG_PATH="$PWD/stubs/asound.conf" java -Dfile.encoding=UTF-8 \
  -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" \
  -cp "target/dependency/*" org.microemu.app.Main target/v-translate.jar
