#!/bin/sh
# Stand-in for the app's own backend hosting: runs parse-server (index.js) on 127.0.0.1:1337 over a
# private PostgreSQL 15 + PostGIS cluster (data/pg, 127.0.0.1:5433, database gartetor).
#   start.sh install   apt packages (postgresql, postgresql-15-postgis-3) if missing, then npm ci
#   start.sh start     start PostgreSQL and the server (if not running), wait for /parse/health
#   start.sh stop      stop both
# Runtime data (database, files, mails.jsonl, server.log) lives in data/.
set -e
cd "$(dirname "$0")"
DATA="$(pwd)/data"
PG="$DATA/pg"
# The postgres OS user must be able to reach the cluster; a checkout under a private folder (such
# as /root) gets its cluster under /tmp instead.
if [ "$(id -u)" = 0 ] && ! runuser -u postgres -- test -x "$(dirname "$DATA")"; then
    PG="/tmp/gartetor-pg-$(echo "$DATA" | md5sum | cut -c1-8)"
fi
PGBIN=/usr/lib/postgresql/15/bin
PGPORT=5433
PIDFILE="$DATA/server.pid"
HEALTH=http://127.0.0.1:1337/parse/health

# PostgreSQL refuses to run as root: then the cluster belongs to the postgres OS user.
as_pg() {
    if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

psql_() {
    "$PGBIN/psql" -h 127.0.0.1 -p $PGPORT -U postgres -v ON_ERROR_STOP=1 -qtA "$@"
}

server_running() {
    [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null
}

install() {
    if ! dpkg -s postgresql postgresql-15-postgis-3 >/dev/null 2>&1; then
        SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
        $SUDO apt-get update
        $SUDO apt-get install -y postgresql postgresql-15-postgis-3
    fi
    npm ci
}

start() {
    mkdir -p "$DATA"
    if [ ! -f "$PG/PG_VERSION" ]; then
        mkdir -p "$PG"
        if [ "$(id -u)" = 0 ]; then chown postgres: "$PG"; fi
        as_pg "$PGBIN/initdb" -D "$PG" -U postgres --auth=trust -E UTF8 --locale=C >/dev/null
        # TCP on 127.0.0.1 only, no Unix socket.
        printf "port = %s\nlisten_addresses = '127.0.0.1'\nunix_socket_directories = ''\n" $PGPORT >> "$PG/postgresql.conf"
    fi
    if ! as_pg "$PGBIN/pg_ctl" status -D "$PG" >/dev/null 2>&1; then
        as_pg "$PGBIN/pg_ctl" start -D "$PG" -w -l "$PG/postgres.log" >/dev/null
    fi
    if [ -z "$(psql_ -d postgres -c "SELECT 1 FROM pg_database WHERE datname = 'gartetor'")" ]; then
        psql_ -d postgres -c "CREATE DATABASE gartetor"
    fi
    psql_ -d gartetor -c "SET client_min_messages = warning; CREATE EXTENSION IF NOT EXISTS postgis"

    if ! server_running; then
        setsid node index.js >> "$DATA/server.log" 2>&1 < /dev/null &
        echo $! > "$PIDFILE"
    fi
    i=0
    until curl -sf "$HEALTH" >/dev/null; do
        if ! server_running || [ $i -ge 120 ]; then
            tail -n 30 "$DATA/server.log" >&2
            echo "server did not start, see $DATA/server.log" >&2
            exit 1
        fi
        i=$((i + 1))
        sleep 0.5
    done
    echo "parse-server up at http://127.0.0.1:1337/parse"
}

stop() {
    if server_running; then
        pid=$(cat "$PIDFILE")
        kill "$pid"
        while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
    fi
    rm -f "$PIDFILE"
    if [ -f "$PG/PG_VERSION" ] && as_pg "$PGBIN/pg_ctl" status -D "$PG" >/dev/null 2>&1; then
        as_pg "$PGBIN/pg_ctl" stop -D "$PG" -m fast -w >/dev/null
    fi
    echo "stopped"
}

case "$1" in
    install) install ;;
    start) start ;;
    stop) stop ;;
    *) echo "usage: $0 install|start|stop" >&2; exit 2 ;;
esac
