#!/usr/bin/env bash
# One entry point for the project (see README):
#   scripts/app.sh install   installs what the machine lacks (Debian packages, the server's npm packages)
#   scripts/app.sh test      builds and runs all tests, with the local servers up
#   scripts/app.sh start     starts the app in Robolectric from its launcher intent and saves the screen
set -euo pipefail
cd "$(dirname "$0")/.."

install() {
    local missing=()
    for pkg in aapt android-framework-res fonts-dejavu-core; do
        dpkg -s "$pkg" >/dev/null 2>&1 || missing+=("$pkg")
    done
    if [ ${#missing[@]} -gt 0 ]; then
        apt-get update -qq
        DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}"
    fi
    stubs/server/start.sh install
}

with_servers() {
    stubs/server/start.sh start
    trap 'stubs/server/start.sh stop' EXIT
    "$@"
}

case "${1:-}" in
    install) install ;;
    test) with_servers mvn -B test ;;
    start) with_servers mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false ;;
    *) echo "usage: $0 install|test|start" >&2; exit 2 ;;
esac
