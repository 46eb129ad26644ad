#!/usr/bin/env bash
# Starts the mod in the stand-in client: ./run.sh [GAMEDIR] (default run), or ./run.sh datagen DIR.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")" && pwd)"
java_major() { sed -n 's/^JAVA_VERSION="\([0-9]*\).*/\1/p' "$1/release" 2>/dev/null || true; }
major="$(java_major "${JAVA_HOME:-/nonexistent}")"
if [ "${major:-0}" -lt 21 ]; then
    export JAVA_HOME="$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)"
fi
if [ ! -d "$ROOT/target/classes" ] || [ ! -f "$ROOT/target/classpath.txt" ]; then
    mvn -q -f "$ROOT/pom.xml" -DskipTests package
fi
exec "$JAVA_HOME/bin/java" -cp "$ROOT/target/classes:$(cat "$ROOT/target/classpath.txt")" \
    net.fabricmc.loader.launch.StandInLauncher "$@"
