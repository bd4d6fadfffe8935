#!/bin/sh
# Starts the web stand-ins (server.py) on 127.0.0.1:80 and :443, unless they already run;
# "stop" stops them.
# Work dir ${MA_HOSTS_DIR:-/tmp/ma-remote-hosts}: key pair and certificate for every name in
# ./hosts (made once with keytool, again when ./hosts changes), the truststore the JVM is given,
# the PEM files the server reads, the server's pid, log and state.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
WORK=${MA_HOSTS_DIR:-/tmp/ma-remote-hosts}
PASS=changeit
PIDFILE=$WORK/web-server.pid

stop() {
    if [ -f "$PIDFILE" ]; then
        PID=$(cat "$PIDFILE")
        kill "$PID" 2>/dev/null || true
        while kill -0 "$PID" 2>/dev/null; do sleep 0.1; done
        rm -f "$PIDFILE"
    fi
}

# Runs a command, showing its output only when it fails.
quiet() {
    OUT=$("$@" 2>&1) || { echo "$OUT" >&2; exit 1; }
}

if [ "$1" = "stop" ]; then
    stop
    exit 0
fi

mkdir -p "$WORK"
if [ ! -f "$WORK/truststore.p12" ] || [ "$HERE/hosts" -nt "$WORK/truststore.p12" ]; then
    stop
    rm -f "$WORK/server.p12" "$WORK/truststore.p12" "$WORK/cert.pem" "$WORK/key.pem"
    SAN=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$HERE/hosts")
    quiet keytool -genkeypair -alias ma-remote-hosts -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=ma-remote web stand-ins" -ext "SAN=$SAN,ip:127.0.0.1" -ext "EKU=serverAuth" \
        -keystore "$WORK/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS"
    quiet keytool -exportcert -rfc -alias ma-remote-hosts -keystore "$WORK/server.p12" -storepass "$PASS" \
        -file "$WORK/cert.pem"
    quiet keytool -importcert -noprompt -alias ma-remote-hosts -file "$WORK/cert.pem" \
        -keystore "$WORK/truststore.p12" -storetype PKCS12 -storepass "$PASS"
    quiet openssl pkcs12 -in "$WORK/server.p12" -nocerts -nodes -passin "pass:$PASS" -out "$WORK/key.pem"
    chmod 600 "$WORK/key.pem"
fi

if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
    exit 0
fi
MA_HOSTS_DIR=$WORK nohup python3 "$HERE/server.py" >"$WORK/web-server.log" 2>&1 9>&- &
echo $! >"$PIDFILE"

for i in $(seq 50); do
    if python3 -c 'import socket; [socket.create_connection(("127.0.0.1", p), 0.2).close() for p in (80, 443)]' 2>/dev/null; then
        exit 0
    fi
    if ! kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
        break
    fi
    sleep 0.1
done
echo "web stand-ins did not start; see $WORK/web-server.log:" >&2
tail -n 20 "$WORK/web-server.log" >&2
exit 1
