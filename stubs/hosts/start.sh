#!/usr/bin/env bash
# Starts the stand-in hosts the app talks to: Debian's mpd on 127.0.0.1:6600 over a small library
# made here with sox and metaflac, the device stand-in (device.py: MADS on 8890, HTTP on 8899) and,
# when present, web/start.sh. Servers run in the background; their pids and logs are in the work
# dir ($MA_HOSTS_DIR, default /tmp/ma-remote-hosts). Running it again leaves running servers alone.
# Usage: start.sh [EX2|Element1|stop]; the device family may also come from $MA_DEVICE_FAMILY.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
export MA_HOSTS_DIR=${MA_HOSTS_DIR:-/tmp/ma-remote-hosts}
dir=$MA_HOSTS_DIR
# One run at a time: two runs at once could each start a device and leave one holding the ports.
mkdir -p "$dir"
exec 9>"$dir/start.lock"
flock 9
case "${1:-}" in
    EX2|Element1) export MA_DEVICE_FAMILY=$1 ;;
    stop|"") ;;
    *) echo "usage: $0 [EX2|Element1|stop]" >&2; exit 2 ;;
esac
export MA_DEVICE_FAMILY=${MA_DEVICE_FAMILY:-EX2}

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
alive() { [ -f "$dir/$1.pid" ] && kill -0 "$(cat "$dir/$1.pid")" 2>/dev/null; }
halt() {
    if alive "$1"; then
        kill "$(cat "$dir/$1.pid")" 2>/dev/null || true
        for _ in $(seq 50); do alive "$1" || break; sleep 0.1; done
    fi
    rm -f "$dir/$1.pid"
}
wait_port() {
    for _ in $(seq 100); do up "$1" && return 0; sleep 0.1; done
    echo "nothing answers on port $1" >&2
    return 1
}
# Sends MPD protocol lines and prints the answers.
mpd_say() {
    exec 3<>/dev/tcp/127.0.0.1/6600
    printf '%s\n' "$@" close >&3
    cat <&3
    exec 3<&-
}

if [ "${1:-}" = stop ]; then
    [ -f "$here/web/start.sh" ] && bash "$here/web/start.sh" stop
    halt device
    halt mpd
    exit 0
fi

# path|track|title|artist|album|genre|composer|performer|date|label|tone (Hz)
library() {
    cat <<'EOF'
Aurora-Lane/Northern-Lights/01-Polar-Dawn.flac|1|Polar Dawn|Aurora Lane|Northern Lights|Folk|Aurora Lane|Aurora Lane|2019|Harbor Records|262
Aurora-Lane/Northern-Lights/02-Snowbound.flac|2|Snowbound|Aurora Lane|Northern Lights|Folk|Aurora Lane|Aurora Lane|2019|Harbor Records|294
Aurora-Lane/Northern-Lights/03-Midnight-Sun.flac|3|Midnight Sun|Aurora Lane|Northern Lights|Folk|Aurora Lane|Aurora Lane|2019|Harbor Records|330
Aurora-Lane/Glass-Rivers/01-Glass-Rivers.flac|1|Glass Rivers|Aurora Lane|Glass Rivers|Folk|Jonas Vik|Jonas Vik|2021|Harbor Records|349
Aurora-Lane/Glass-Rivers/02-Thaw.flac|2|Thaw|Aurora Lane|Glass Rivers|Folk|Jonas Vik|Jonas Vik|2021|Harbor Records|392
Aurora-Lane/Glass-Rivers/03-Lanterns.flac|3|Lanterns|Aurora Lane|Glass Rivers|Folk|Jonas Vik|Jonas Vik|2021|Harbor Records|440
The-Quiet-Foxes/Paper-Moons/01-Paper-Moons.flac|1|Paper Moons|The Quiet Foxes|Paper Moons|Jazz|Elena Ruiz|The Quiet Foxes|2020|Blue Door Music|494
The-Quiet-Foxes/Paper-Moons/02-Slow-Parade.flac|2|Slow Parade|The Quiet Foxes|Paper Moons|Jazz|Elena Ruiz|The Quiet Foxes|2020|Blue Door Music|523
The-Quiet-Foxes/Paper-Moons/03-Velvet-Hour.flac|3|Velvet Hour|The Quiet Foxes|Paper Moons|Jazz|Elena Ruiz|The Quiet Foxes|2020|Blue Door Music|587
EOF
}
# The share a NAS entry mounts (music/NAS/<name> links to it).
share() {
    cat <<'EOF'
Mira-Okafor/City-Rain/01-City-Rain.flac|1|City Rain|Mira Okafor|City Rain|Electronic|Mira Okafor|Mira Okafor|2018|Night Bus|659
Mira-Okafor/City-Rain/02-Night-Bus.flac|2|Night Bus|Mira Okafor|City Rain|Electronic|Mira Okafor|Mira Okafor|2018|Night Bus|698
EOF
}
make_tracks() {
    local root=$1 path track title artist album genre composer performer date label tone
    while IFS='|' read -r path track title artist album genre composer performer date label tone; do
        mkdir -p "$root/$(dirname "$path")"
        sox -n -r 44100 -b 16 -c 2 "$root/$path" synth 30 sine "$tone" vol 0.3 fade 0.2 30 0.5
        metaflac --remove-all-tags --set-tag="TITLE=$title" --set-tag="ARTIST=$artist" \
            --set-tag="ALBUMARTIST=$artist" --set-tag="ALBUM=$album" --set-tag="GENRE=$genre" \
            --set-tag="COMPOSER=$composer" --set-tag="PERFORMER=$performer" --set-tag="DATE=$date" \
            --set-tag="LABEL=$label" --set-tag="TRACKNUMBER=$track" --set-tag="DISCNUMBER=1" "$root/$path"
        [ -f "$root/$(dirname "$path")/cover.png" ] ||
            sox "$root/$path" -n trim 0 5 spectrogram -x 240 -y 129 -r -o "$root/$(dirname "$path")/cover.png"
    done
}

mkdir -p "$dir"
if [ ! -f "$dir/library.made" ]; then
    rm -rf "$dir/music" "$dir/share" "$dir/playlists" "$dir/mpd.db"
    mkdir -p "$dir/music/NAS" "$dir/playlists"
    library | make_tracks "$dir/music/LOCAL/sda1"
    share | make_tracks "$dir/share"
    sox -n -r 44100 -n synth 3 pinknoise spectrogram -x 240 -y 129 -r -o "$dir/stream.png"
    touch "$dir/library.made"
fi
# One album has a second picture, so a cover can be chosen for it.
back="$dir/music/LOCAL/sda1/Aurora-Lane/Glass-Rivers/back.png"
[ -f "$back" ] || sox -n -r 44100 -n synth 3 brownnoise spectrogram -x 240 -y 129 -r -o "$back"

if ! alive mpd; then
    sed "s|@DIR@|$dir|g" "$here/mpd.conf" > "$dir/mpd.conf"
    nohup mpd --no-daemon "$dir/mpd.conf" > "$dir/mpd.out" 2>&1 9>&- &
    echo $! > "$dir/mpd.pid"
fi
wait_port 6600
alive mpd || { cat "$dir/mpd.out" >&2; exit 1; }
mpd_say update > /dev/null
while mpd_say status | grep -q '^updating_db:'; do sleep 0.2; done
if ! mpd_say listplaylists | grep -qx 'playlist: Evening Mix'; then
    ! mpd_say 'playlistadd "Evening Mix" "LOCAL/sda1/Aurora-Lane/Northern-Lights/02-Snowbound.flac"' \
        'playlistadd "Evening Mix" "LOCAL/sda1/The-Quiet-Foxes/Paper-Moons/03-Velvet-Hour.flac"' \
        'playlistadd "Evening Mix" "LOCAL/sda1/Aurora-Lane/Glass-Rivers/01-Glass-Rivers.flac"' | grep ^ACK >&2
fi

if alive device && [ "$(cat "$dir/device.family")" != "$MA_DEVICE_FAMILY" ]; then
    halt device
fi
if ! alive device; then
    nohup python3 "$here/device.py" > "$dir/device.log" 2>&1 9>&- &
    echo $! > "$dir/device.pid"
    echo "$MA_DEVICE_FAMILY" > "$dir/device.family"
fi
wait_port 8890
wait_port 8899
alive device || { cat "$dir/device.log" >&2; exit 1; }

[ -f "$here/web/start.sh" ] && bash "$here/web/start.sh"
exit 0
