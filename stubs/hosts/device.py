#!/usr/bin/env python3
"""Stand-in for the streamer/DAC the app controls: its MADS service on 127.0.0.1:8890 and its HTTP
service on 127.0.0.1:8899, answering as the app's code reads the replies.

The family comes from $MA_DEVICE_FAMILY (EX2, the default, or Element1). What the commands set
(power, input, output, volume, names, Wi-Fi, NAS entries, firmware, TIDAL/Qobuz logins, ...) is kept
in $MA_HOSTS_DIR/device-<family>.json. Playback goes to the MPD on 127.0.0.1:6600; TIDAL, Qobuz and
radio items are queued as this device's own stream URLs (http://127.0.0.1:8899/<kind>/...), which
serve a track of the library tagged with the item's title, artist and album.
A test sets the firmware the device runs, and whether its updates fail, with a POST to
http://127.0.0.1:8899/__stub/firmware (form fields version=..., hw=..., fails=1 or 0, restart=N
seconds of silence after an installed update), and lets another app
play through Roon, Spotify, AirPlay or TIDAL Connect with a POST to /__stub/source (source=...,
title=, artist=, album=; source= empty gives the device back to its own MPD); a POST to
/__stub/offline (seconds=N) takes its MADS service off the network for N seconds (0: back at
once); a POST to
/__stub/usb plugs the USB disk in again after the app ejected it; /__stub/cable takes it off
Wi-Fi (cable only); /__stub/dsd (format=DSD-DOP or DSD-NATIVE, on Element1 1 or 2; none: PCM
again) has it report DSD64 playback.
"""
import json
import os
import posixpath
import re
import shutil
import socket
import socketserver
import subprocess
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HOST = "127.0.0.1"
DIR = os.environ.get("MA_HOSTS_DIR", "/tmp/ma-remote-hosts")
FAMILY = os.environ.get("MA_DEVICE_FAMILY", "EX2")
EX2 = FAMILY == "EX2"
MUSIC = os.path.join(DIR, "music")
USB = "LOCAL/sda1"
STATE_FILE = os.path.join(DIR, "device-%s.json" % FAMILY)
LOCK = threading.RLock()

# Error codes the app tells apart; the others only need to be non-zero.
LOGGED_OUT = 40401
NAS_EXISTS = 40810
NOT_FOUND = 40400
MPD_REFUSED = 40500  # MPD refused the command or is not there
NOT_LOGGED_IN_HTTP = 40999
WIFI_UNKNOWN = 40002
WIFI_PASSWORD = 40003

# Element1 sample-rate numbers (NowPlayMusicUtils).
FS_INDEX = {"768000": "4", "705600": "5", "384000": "6", "352800": "7", "192000": "8", "176400": "9",
            "96000": "10", "88200": "11", "48000": "12", "44100": "13"}
SOURCES = {"tidal": "network-ma-tidal", "qobuz": "network-ma-qobuz", "vtuner": "network-vtuner"}
ROON_LOOPS = ["disabled", "loop", "loopone"]
# Sources another app plays through (__stub/source): the EX2 streaming_source is network-<name>;
# Element1 shows Roon and Spotify as inputs 19 and 22, and its own MPD on the network input as 18.
REMOTE_CHSEL = {"roon": "19", "spotify": "22"}


class Fail(Exception):
    """A request the device refuses; code is the errorcode (MADS) or errcode (HTTP) it answers."""

    def __init__(self, code):
        super().__init__(code)
        self.code = code


def defaults():
    if EX2:
        dac = {"dac-status": "power-on", "input_channel": "network", "output": "lineout",
               "output_auto": "off", "lineout_mode": "var", "volume": "40", "ph_volume": 30,
               "linevol_limit": 100, "phvol_limit": 100, "line_default_vol": 40, "ph_default_vol": 30,
               "mute": "unmute", "rcdimmer": "off", "pcm_filter": "fast-roll-off-minimum-phase",
               "dsd_filter": "47k", "standby": "1800", "dimmer": "30", "shortcut_screen": "volume,input",
               "shortcut_key1": "mute", "shortcut_key2": "input", "shortcut_key1_en": "on",
               "shortcut_key2_en": "on", "servicename": "Element X2"}
    else:
        dac = {"standby": "3", "chsel": "8", "output": "1", "lineout": "2", "volume": "-60",
               "mute": "false", "gain": "0", "pcm_filter": "1", "dsd_filter": "1", "dimmer": "1",
               "auto_sleep": "0"}
    return {
        "sn": "VB2310000123" if EX2 else "VA2310000123",
        "hostname": "Element-X2" if EX2 else "Element-X",
        "model": "Element_X2" if EX2 else "Element_X",
        "hw_version": "V1.0",
        "mcu_version": "V12",
        "fw_version": "1.0.3" if EX2 else "1.2.0",
        "lan_mac": "02:00:00:00:01:23",
        "wifi_mac": "02:00:00:00:01:24",
        "dac": dac,
        "wifi": {"ssid": "", "psk": ""},
        "wifi_check": 0,
        "networks": [
            {"ssid": "HomeNet", "password": "homenet123", "quality": 62, "quality_max": 70, "Encryption": "WPA2 PSK"},
            {"ssid": "Studio-5G", "password": "studio2024", "quality": 48, "quality_max": 70, "Encryption": "WPA2 PSK"},
            {"ssid": "Guest", "password": "", "quality": 30, "quality_max": 70, "Encryption": "none"}],
        "usb": True,
        "nas": [],
        "last_update": USB,
        "tidal": {},
        "tidal_modes": {"repeattidal": "0", "shuffletidal": "0"},
        "qobuz": {},
        "covers": {},
        "streams": {},
        "vtuner": {},
        "firmware": {},
        "update_fails": False,
        "roon": {"state": "stopped", "shuffle": False, "loop": "disabled", "seek": 0,
                 "is_play_allowed": True, "is_pause_allowed": True, "is_next_allowed": True,
                 "is_previous_allowed": True, "is_seek_allowed": True, "cover": "", "cover-update": "0",
                 "now_playing": {"title": "", "artist": "", "album": "", "composer": "", "length": 0,
                                 "one_line": "", "two_line_title": "", "two_line_subtitle": "",
                                 "three_line_title": "", "three_line_subtitle": "", "three_line_subsubtitle": ""},
                 "stream_format": {"sample_type": "pcm", "sample_rate": 44100, "channels": 2, "bits_per_sample": 16}},
        "spotify": {"status": "paused", "title": "", "artist": "", "cover": "", "cover_update": "0",
                    "duration": 0, "position": 0, "rate": "16", "repeat": 0, "shuffle": 0},
        "airplay": {"status": "0", "title": "", "artist": "", "album": "", "cover": "", "duration": "0",
                    "elapsedTime": "0", "rate": "16", "sample_rate": "44100"},
        "source": "",
        "dsd": "",
    }


S = defaults()


def save():
    with open(STATE_FILE + ".tmp", "w") as f:
        json.dump(S, f, indent=1)
    os.replace(STATE_FILE + ".tmp", STATE_FILE)


class Mpd:
    """One connection to the MPD, opened again when MPD has closed it."""

    def __init__(self):
        self.lock = threading.Lock()
        self.file = None

    def __call__(self, *words):
        """Runs one command; returns its (key, value) lines."""
        line = " ".join(str(w) for w in words)
        with self.lock:
            for last_try in (False, True):
                try:
                    if self.file is None:
                        self.file = socket.create_connection((HOST, 6600), 5).makefile("rwb")
                        self.file.readline()
                    self.file.write(line.encode() + b"\n")
                    self.file.flush()
                    pairs = []
                    while True:
                        reply = self.file.readline().decode()
                        if not reply:
                            raise OSError("MPD closed the connection")
                        reply = reply.rstrip("\n")
                        if reply == "OK":
                            return pairs
                        if reply.startswith("ACK"):
                            raise Fail(MPD_REFUSED)
                        key, _, value = reply.partition(": ")
                        pairs.append((key, value))
                except OSError:
                    self.file = None
                    if last_try:
                        raise


mpd = Mpd()


def q(text):
    return '"' + str(text).replace("\\", "\\\\").replace('"', '\\"') + '"'


def files_of(pairs):
    return [v for k, v in pairs if k == "file"]


def status():
    return dict(mpd("status"))


def audio(st):
    """(sample rate, bits) of what MPD plays."""
    parts = (st.get("audio") or "44100:16:2").split(":")
    return parts[0], parts[1]


def stream_of(file):
    """(kind, id, stored item) for this device's stream URLs, else (None, None, {})."""
    m = re.match(r"http://127\.0\.0\.1:8899/(tidal|qobuz|vtuner)/\w+\?id=([^&]*)", file or "")
    if not m:
        return None, None, {}
    sid = urllib.parse.unquote(m.group(2))
    return m.group(1), sid, S["streams"].get(m.group(1) + "/" + sid, {})


def current_song(st):
    names = {"Track": "track", "Last-Modified": "Last_Modified"}
    song = {names.get(k, k): v for k, v in mpd("currentsong")}
    if not song:
        return {}
    kind, sid, item = stream_of(song["file"])
    song["Pos"] = int(song["Pos"])
    song["Time"] = int(float(song.get("Time") or st.get("duration") or item.get("duration") or 0))
    song["duration"] = float(song.get("duration") or song["Time"])
    song["elapsed"] = float(st.get("elapsed", 0))
    song["samplerate"], song["bits"] = audio(st)
    song["sourcetype"] = kind or "local"
    if kind:
        song["trackid"] = sid
        song["albumcover"] = item.get("cover", "")
        song.setdefault("Title", item.get("title", ""))
        song.setdefault("Artist", item.get("artist", ""))
        song.setdefault("Album", item.get("album", ""))
        if kind == "vtuner":
            song["FavoriteUrl"] = item.get("FavoriteUrl", "")
            song["Token"] = item.get("Token", "")
    else:
        song["filetype"] = posixpath.splitext(song["file"])[1].lstrip(".")
    return song


def mpd_status():
    st = status()
    song = current_song(st)
    out = dict(st)
    if "song" in out:
        out["song"] = int(out["song"])
    out["cover"] = song.get("albumcover", "")
    out["cover_update"] = "0"
    out.update(S["tidal_modes"])
    return out


def nas_mounted():
    return any(n["mounted"] for n in S["nas"])


def nas_state():
    """EX2's nas_status: 0 without shares, else a positive number that changes with every share
    added, edited, connected, disconnected or deleted (the app reads the shares again then)."""
    if not S["nas"]:
        return 0
    return zlib.crc32(json.dumps(S["nas"], sort_keys=True).encode()) & 0x7fffffff or 1


def joined():
    return bool(S["wifi"]["ssid"])


def dac_status():
    st = status()
    song = current_song(st)
    rate, _ = audio(st)
    d = dict(S["dac"])
    source = "network-" + S["source"] if S["source"] else SOURCES.get(song.get("sourcetype"), "network-ma")
    d.update({"streaming_source": source,
              "audio_format": S["dsd"] or "PCM", "audio_fs": "2.8MHz" if S["dsd"] else "%gkHz" % (int(rate) / 1000),
              "udisk_status": int(S["usb"]), "nas_status": nas_state(),
              "updating": [S["last_update"]] if "updating_db" in st else [],
              "wifi_dbm": "0x3c" if joined() else "0x00", "net_type": "wifi" if joined() else "ethernet",
              "ssid": S["wifi"]["ssid"], "internet": "1"})
    return d


def server_info(st):
    """Element1's device record: getServerInfo's data and getinfo's dacinfo."""
    rate, _ = audio(st)
    d = dict(S["dac"])
    d.update({"sn": S["sn"], "hostname": S["hostname"], "model": S["model"], "ip": HOST,
              "eth_mac": S["lan_mac"], "wlan_mac": S["wifi_mac"], "hw_version": S["hw_version"],
              "fw_version": S["fw_version"], "mcu_version": S["mcu_version"],
              "net_status": "0x02" if joined() else "0x01", "wifi_ssid": S["wifi"]["ssid"],
              "wifi_dbm": "60" if joined() else "0/0", "internet": "1", "wificonfig_random": "0",
              "usb": "0x%02x" % (int(S["usb"]) | 4 * nas_mounted()), "audio_format": S["dsd"] or "0",
              "audio_fs": "3" if S["dsd"] else FS_INDEX.get(rate, "13"), "play_status": st.get("state", "stop")})
    if d.get("chsel") == "8":
        d["chsel"] = REMOTE_CHSEL.get(S["source"], "18")
    return d


def disks():
    return [{"dev": "/dev/sda1", "disk": USB, "fstype": "vfat", "size": "29.8G", "used": "64M",
             "avail": "29.7G", "label": "MUSIC", "uuid": "1A2B-3C4D", "mounted": S["usb"]}]


def value(req):
    """The value a command carries: a JSON field or the last plain word."""
    for key in ("value", "set-value", "set-num", "set-time", "time"):
        if key in req:
            return req[key]
    words = req.get("args", "").split()
    return words[-1] if words else ""


def verb(req):
    """play, pause, next, ... of roon-*, spotify-*, airplay-*, tidal-* and vtuner-* commands."""
    word = req["cmd"].split("-", 1)[1]
    return word[1:] if word.startswith("a") else word


# --- MPD-played sources ---

def library_tracks():
    root = os.path.join(MUSIC, USB)
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(".flac"))


def stream_url(kind, sid, cover):
    path = "station" if kind == "vtuner" else "track"
    return "http://%s:8899/%s/%s?id=%s&cover=%s" % (HOST, kind, path, urllib.parse.quote(sid, ""),
                                                    cover.replace(" ", "%20"))


def stream_file(kind, sid):
    """A library track tagged as the stored item, made once per item."""
    item = S["streams"].get(kind + "/" + sid)
    if item is None:
        raise Fail(NOT_FOUND)
    crc = zlib.crc32((kind + "/" + sid).encode())
    path = os.path.join(DIR, "streams", "%s-%08x.flac" % (kind, crc))
    if not os.path.exists(path):
        os.makedirs(os.path.dirname(path), exist_ok=True)
        tracks = library_tracks()
        shutil.copy(tracks[crc % len(tracks)], path + ".tmp")
        subprocess.run(["metaflac", "--remove-all-tags", "--set-tag=TITLE=" + item.get("title", ""),
                        "--set-tag=ARTIST=" + item.get("artist", ""), "--set-tag=ALBUM=" + item.get("album", ""),
                        path + ".tmp"], check=True)
        os.replace(path + ".tmp", path)
    return path


def enqueue(kind, tracks, position, play):
    """Inserts the items at position (at most the queue's end; -1, the phone's "add to the end",
    or no position at all is the end) and plays there if asked."""
    length = int(status()["playlistlength"])
    pos = length if position is None or int(position) < 0 else min(int(position), length)
    for i, t in enumerate(tracks):
        sid = str(t["id"])
        # The phone sends null for what it does not know (a playlist's album): kept as "".
        item = S["streams"][kind + "/" + sid] = {"title": t.get("title") or "", "artist": t.get("artist") or "",
                                                 "album": t.get("album") or "", "cover": t.get("cover") or "",
                                                 "duration": t.get("duration", "")}
        song = dict(mpd("addid", q(stream_url(kind, sid, t.get("cover") or "")), pos + i))["Id"]
        # MPD reads a stream's tags only when it plays it: the queue gets them from the phone's.
        for tag in ("title", "artist", "album"):
            if item[tag]:
                mpd("addtagid", song, tag, q(item[tag]))
    to_network()
    if play:
        mpd("play", pos)


def to_network():
    S["source"] = ""
    if EX2:
        S["dac"]["input_channel"] = "network"
    else:
        S["dac"]["chsel"] = "8"
    save()


# --- MADS commands ---

def dac_info(req):
    return {"data": {"sn": S["sn"], "hostname": S["hostname"], "hardware_version": S["hw_version"],
                     "firmware_version": S["fw_version"], "nic": "wlan0" if joined() else "eth0",
                     "lan_ip": HOST, "lan_mac": S["lan_mac"], "wifi_ip": HOST if joined() else "",
                     "wifi_mac": S["wifi_mac"], "ssid": S["wifi"]["ssid"], "internet": "1"}}


def getinfo(req):
    st = status()
    info = server_info(st)
    info["net_status"] = "2" if joined() else "1"  # getinfo's dacinfo: 1 wired, 2 Wi-Fi
    return {"dacinfo": info,
            "mpd_status": {"state": st["state"], "audio": st.get("audio", ""), "bitrate": st.get("bitrate", "0")},
            "mpd_currentsong": current_song(st), "roon-status": S["roon"], "spotify-status": S["spotify"],
            "diskinfo": disks(), "nas_status": S["nas"]}


# Element1's standby is its power state (3 on, 1 standby): it keeps the standby timer in auto_sleep.
SET_KEYS = {"set-key-power": "dac-status", "set-key-input": "input_channel", "set-key-output": "output",
            "set-key-mute": "mute", "set-key-dimmer": "rcdimmer", "set-key-pcm-filter": "pcm_filter",
            "set-key-dsd-filter": "dsd_filter", "set-hw-service-name": "servicename",
            "set-hw-standby-timer": "standby" if EX2 else "auto_sleep", "set-hw-dimmer-timer": "dimmer"}


def set_value(req):
    """set-key-* and set-hw-*: the value goes into the DAC state (set-hw-x-y into x_y)."""
    cmd = req["cmd"]
    if cmd == "set-key-vol":
        if S["dac"].get("output") == "phout":
            S["dac"]["ph_volume"] = int(value(req))
        else:
            S["dac"]["volume"] = str(value(req))
    else:
        key = SET_KEYS.get(cmd, cmd[len("set-hw-"):].replace("-", "_"))
        S["dac"][key] = int(value(req)) if isinstance(S["dac"].get(key), int) else str(value(req))
    save()


def roon(req):
    r, word = S["roon"], verb(req)
    if word in ("play", "pause"):
        r["state"] = "playing" if word == "play" else "paused"
    elif word == "shuffle":
        r["shuffle"] = not r["shuffle"]
    elif word == "loop":
        r["loop"] = ROON_LOOPS[(ROON_LOOPS.index(r["loop"]) + 1) % len(ROON_LOOPS)]
    elif word == "seek":
        r["seek"] = int(value(req))
    save()


def spotify(req):
    s, word = S["spotify"], verb(req)
    if word in ("play", "pause"):
        s["status"] = "playing" if word == "play" else "paused"
    elif word == "seek":
        s["position"] = int(value(req))
    elif word in ("shuffle", "repeat"):
        s[word] = int(value(req))
    save()


def airplay(req):
    if verb(req) in ("play", "pause"):
        S["airplay"]["status"] = "1" if verb(req) == "play" else "0"
        save()


def mpd_control(req):
    """tidal-a* and vtuner-play/pause: the source plays through MPD."""
    word = verb(req)
    if word in ("repeat", "shuffle"):
        S["tidal_modes"][word + "tidal"] = str(value(req))
        save()
        mpd("repeat" if word == "repeat" else "random", 0 if str(value(req)) == "0" else 1)
    else:
        mpd(*{"play": ["play"], "pause": ["pause", 1], "next": ["next"], "prev": ["previous"]}[word])


def station_item(text):
    """The station the app sends: JSON text, or a Java map's text ({Name=..., Url=...})."""
    try:
        return json.loads(text)
    except ValueError:
        return dict(re.findall(r"(\w+)=(.*?)(?=, \w+=|}$)", text))


def vtuner(req):
    if "item" in req:
        item = req["item"] if isinstance(req["item"], dict) else station_item(req["item"])
        kind = req.get("type", "")
    else:
        msg = json.loads(req["args"])
        item, kind = msg["item"], msg.get("type", "")
    S["vtuner"] = {"cmd": "vtuner", "item": item, "type": kind}
    sid = str(item.get("Id") or "%08x" % zlib.crc32(str(item.get("Url", "")).encode()))
    S["streams"]["vtuner/" + sid] = {"title": item.get("Name", ""), "artist": item.get("Description", ""),
                                     "album": "", "cover": item.get("Logo", ""),
                                     "FavoriteUrl": item.get("FavoriteUrl", ""), "Token": item.get("Token", "")}
    mpd("clear")
    mpd("add", q(stream_url("vtuner", sid, item.get("Logo", ""))))
    mpd("play")
    to_network()


def tidal_login(req):
    user = req.get("user", "{}")
    S["tidal"] = {"access_token": req.get("access_token", ""), "refresh_token": req.get("refresh_token", ""),
                  "user": json.loads(user) if isinstance(user, str) else user, "quality": str(req.get("quality", "0"))}
    save()


def tidal(req):
    if not S["tidal"]:
        raise Fail(LOGGED_OUT)
    return S["tidal"]


def tidal_token(req):
    tidal(req)["access_token"] = req.get("value") or req.get("access_token", "")
    save()


def tidal_quality(req):
    tidal(req)["quality"] = str(value(req) if "value" in req else req.get("Quality", "0"))
    save()


def tidal_logout(req):
    S["tidal"] = {}
    save()


def tidal_add(req):
    tidal(req)
    enqueue("tidal", req.get("tracks", []), req.get("position"), req.get("play", False))


def qobuz_login(req):
    if not req.get("username") or not req.get("password"):
        raise Fail(LOGGED_OUT)
    S["qobuz"] = {"username": req["username"], "password": req["password"],
                  "audioquality": str(req.get("audioquality", "27"))}
    save()


def qobuz_info(req):
    if not S["qobuz"]:
        raise Fail(LOGGED_OUT)
    return {"data": S["qobuz"]}


def qobuz_quality(req):
    qobuz_info(req)
    S["qobuz"]["audioquality"] = str(value(req))
    save()


def qobuz_logout(req):
    S["qobuz"] = {}
    save()


def qobuz_add(req):
    if not S["qobuz"] and not req.get("username"):
        raise Fail(LOGGED_OUT)
    enqueue("qobuz", req.get("tracks", []), req.get("position"), req.get("play", False))


def find_nas(name):
    for n in S["nas"]:
        if n["name"] == name:
            return n
    raise Fail(NOT_FOUND)


def mount(name, on):
    """A NAS entry's share is the sample share in the work dir, linked as music/NAS/<name>."""
    link = os.path.join(MUSIC, "NAS", name)
    if on and not os.path.islink(link):
        os.symlink(os.path.join(DIR, "share"), link)
    elif not on and os.path.islink(link):
        os.remove(link)
    S["last_update"] = "NAS/" + name
    mpd("update", q("NAS/" + name))


def add_nas(name, address, path, fstype, username, password, editing):
    if any(n["name"] == name for n in S["nas"]) and not editing:
        raise Fail(NAS_EXISTS)
    S["nas"] = [n for n in S["nas"] if n["name"] != name]
    S["nas"].append({"name": name, "ip": address, "path": path, "fstype": fstype or "cifs",
                     "username": username, "password": password, "mounted": True, "connected": True,
                     "status": "mounted"})
    mount(name, True)
    save()


def enable_nas(name, on):
    n = find_nas(name)
    n["mounted"] = n["connected"] = on
    n["status"] = "mounted" if on else "disabled"
    mount(name, on)
    save()


def del_nas(name):
    find_nas(name)
    S["nas"] = [n for n in S["nas"] if n["name"] != name]
    mount(name, False)
    save()


def nas_rate(name):
    find_nas(name)
    return "10240.00"


def remove_disk(disk):
    if disk in (USB, posixpath.basename(USB)):
        S["usb"] = False
        save()


def cover_of(file):
    """The cover picture in the track's folder, as a path in the library."""
    path = posixpath.join(posixpath.dirname(file), "cover.png")
    return path if os.path.isfile(os.path.join(MUSIC, path)) else None


def covers_of(file):
    """Every picture in the track's folder, cover.png first."""
    folder = posixpath.dirname(file)
    try:
        names = sorted(n for n in os.listdir(os.path.join(MUSIC, folder)) if n.endswith(".png"))
    except OSError:
        return []
    return [posixpath.join(folder, n) for n in sorted(names, key=lambda n: n != "cover.png")]


def cover_key(req):
    return req.get("file") or "%s\t%s" % (req.get("title", ""), req.get("artist", ""))


def track_file(req):
    if req.get("file"):
        return req["file"]
    words = ["find", "title", q(req.get("title", ""))]
    if req.get("artist"):
        words += ["artist", q(req["artist"])]
    found = files_of(mpd(*words))
    return found[0] if found else None


def cover_all(req):
    file = track_file(req)
    cover = cover_of(file) if file else None
    return {"def": S["covers"].get(cover_key(req), cover or ""), "cover": covers_of(file) if file else []}


def cover_def_set(req):
    S["covers"][cover_key(req)] = req.get("cover", "")
    save()


def cover_playlist(req):
    covers = []
    for file in files_of(mpd("listplaylist", q(req.get("name", "")))):
        cover = cover_of(file)
        if cover and cover not in covers:
            covers.append(cover)
    return {"covers": covers}


def unknown(req):
    raise Fail(NOT_FOUND)


MADS = {
    "getinfo": getinfo,
    "get-dac-info": dac_info,
    "get-dac-status": lambda r: {"data": dac_status()},
    "set-app-connection": lambda r: None,
    "mpd-status": lambda r: {"data": {"mpd_status": mpd_status()}},
    "mpd-currentsong": lambda r: {"data": {"mpd_currentsong": current_song(status())}},
    "mpd-play": lambda r: to_network(),
    "roon-status": lambda r: {"data": S["roon"]},
    "spotify-status": lambda r: {"data": S["spotify"]},
    "airplay-status": lambda r: {"data": S["airplay"]},
    "vtuner-info": lambda r: {"data": S["vtuner"]},
    "vtuner": vtuner,
    "vtuner-play": mpd_control,
    "vtuner-pause": mpd_control,
    "ma-tidal-login": tidal_login,
    "ma-tidal-login-verify": lambda r: {"data": tidal(r)},
    "ma-tidal-token": tidal_token,
    "ma-tidal-quality": tidal_quality,
    "ma-tidal-logout": tidal_logout,
    "ma-tidal-track-add": tidal_add,
    "ma-qobuz-login": qobuz_login,
    "ma-qobuz-info": qobuz_info,
    "ma-qobuz-quality": qobuz_quality,
    "ma-qobuz-logout": qobuz_logout,
    "ma-qobuz-track-add": qobuz_add,
    "nas-add": lambda r: add_nas(r.get("alias", ""), r.get("address", ""), r.get("path", ""), r.get("fstype"),
                                 r.get("username", ""), r.get("password", ""), r.get("options") == "1"),
    "nas-del": lambda r: del_nas(r.get("alias", "")),
    "nas-enable": lambda r: enable_nas(r.get("alias", ""), r.get("value") == "on"),
    "nas-rate": lambda r: {"rate": nas_rate(r.get("alias", ""))},
    "storage-remove": lambda r: remove_disk(r.get("disk", "")),
    "storage-info": lambda r: {"data": disks()},
    "nas-list": lambda r: {"data": S["nas"]},
    "cover-all": cover_all,
    "cover-def-set": cover_def_set,
    "cover-playlist": cover_playlist,
}


def mads_handler(cmd):
    if cmd in MADS:
        return MADS[cmd]
    if cmd.startswith("set-key-") or cmd.startswith("set-hw-"):
        return set_value
    family = cmd.split("-", 1)[0]
    return {"roon": roon, "spotify": spotify, "airplay": airplay, "tidal": mpd_control}.get(family, unknown)


def reply_line(req):
    cmd = str(req.get("cmd", ""))
    out = {"cmd": cmd, "errorcode": 0}
    try:
        with LOCK:
            out.update(mads_handler(cmd)(req) or {})
    except Fail as e:
        out["errorcode"] = e.code
    except (KeyError, ValueError, TypeError, AttributeError):
        out["errorcode"] = NOT_FOUND
    except OSError:
        out["errorcode"] = MPD_REFUSED
    return json.dumps(out) + "\r\n"


def answer(line):
    """The reply block to one request line: JSON lines then OK, or LISTOK after a cmdlist."""
    if line.startswith("{"):
        try:
            req = json.loads(line)
        except ValueError:
            req = {"cmd": line}
    else:
        cmd, _, rest = line.partition(" ")
        req = {"cmd": cmd, "args": rest}
    if req.get("cmd") == "cmdlist":
        return "".join(reply_line(item) for item in req.get("list", [])) + "LISTOK\r\n"
    return reply_line(req) + "OK\r\n"


class Mads(socketserver.StreamRequestHandler):
    def handle(self):
        if EX2:
            self.wfile.write(b'{"errorcode":0,"data":{"name":"MADS","version":"1.0"}}\r\n')
        else:
            self.wfile.write(b"MADS ready\r\n")
        for raw in self.rfile:
            line = raw.decode("utf-8", "replace").strip()
            if line:
                reply = answer(line)
                self.wfile.write(reply.encode())
                # A command list is the last request of its connection: the device closes it,
                # and the app's list channel connects again for the next one.
                if reply.endswith("LISTOK\r\n"):
                    break


class MadsServer(socketserver.ThreadingTCPServer):
    allow_reuse_address = True
    daemon_threads = True

    def process_request(self, request, client_address):
        MADS_OPEN.add(request)
        super().process_request(request, client_address)

    def shutdown_request(self, request):
        MADS_OPEN.discard(request)
        super().shutdown_request(request)


# The MADS server that listens now, the connections it has open, and while the device is off the
# network (__stub/offline) the timer that brings it back.
MADS_SERVER = [None]
MADS_OPEN = set()
OFFLINE = [None]
# The seconds an installed update keeps the device restarting (__stub/firmware restart=N), and
# until when its HTTP service answers nothing.
RESTART = [0.0, 0.0]


def serve_mads():
    MADS_SERVER[0] = MadsServer((HOST, 8890), Mads)
    threading.Thread(target=MADS_SERVER[0].serve_forever, daemon=True).start()


# --- HTTP paths ---

def ok():
    return {"errcode": 0, "success": "true"}


def set_app_cmd(p):
    """Element1's remote: 17 input, 18 PCM filter, 19 DSD filter, 20 mute, 36 power, 40 output."""
    key = {"17": "chsel", "18": "pcm_filter", "19": "dsd_filter", "20": "mute", "36": "standby",
           "40": "output"}.get(p.get("cmd"))
    if key is None:
        raise Fail(NOT_FOUND)
    data = p.get("data", "")
    S["dac"][key] = {"1": "true", "2": "false"}[data] if key == "mute" else data
    save()
    return ok()


def set_vol_num(p):
    """data is the level as four hex digits of a 16-bit signed number, e.g. fff6 is -10."""
    level = int(p["data"], 16)
    S["dac"]["volume"] = str(level - 0x10000 if level >= 0x8000 else level)
    save()
    return ok()


def step_volume(p):
    """act 1 is one step up, 2 one step down."""
    level = int(S["dac"]["volume"]) + (1 if p.get("act") == "1" else -1)
    S["dac"]["volume"] = str(max(-255, min(0, level)))
    save()
    return ok()


def set_hostname(p):
    S["hostname"] = p.get("name", S["hostname"])
    save()
    return ok()


def wifi_list():
    return [{k: n[k] for k in ("ssid", "quality", "quality_max", "Encryption")} for n in S["networks"]]


def set_wifi(p):
    """Joins a network of the stand-in's neighbourhood; getWpaSupplicant reports how it went."""
    net = next((n for n in S["networks"] if n["ssid"] == p.get("ssid")), None)
    if net is None:
        S["wifi_check"] = WIFI_UNKNOWN
    elif net["password"] and net["password"] != p.get("password"):
        S["wifi_check"] = WIFI_PASSWORD
    else:
        S["wifi_check"] = 0
        S["wifi"] = {"ssid": net["ssid"], "psk": p.get("password", "")}
    save()
    return ok()


def wpa_supplicant(p):
    return {"errorcode": S["wifi_check"], "wpa": [S["wifi"]] if joined() else []}


def wifi_ip(p):
    if not joined():
        raise Fail(NOT_LOGGED_IN_HTTP)
    return {"errcode": 0, "wpa": [{"wifiip": HOST}]}


def version_of(url):
    """The firmware version a download names: its ver= parameter, else the last version-like
    part of its file name (firmware-V1.3.0.bin gives V1.3.0), else that name."""
    parts = urllib.parse.urlsplit(url)
    ver = urllib.parse.parse_qs(parts.query).get("ver")
    if ver:
        return ver[0]
    name = posixpath.splitext(posixpath.basename(parts.path))[0]
    found = re.findall(r"[vV]?\d+(?:\.\d+)+", name)
    return found[-1] if found else name


def download_version(p):
    S["firmware"] = {"url": p.get("url", ""), "version": version_of(p.get("url", "")), "started": time.time()}
    save()
    return {"errcode": 0}


def check_download(p):
    """40697 with the bytes so far while downloading (3 s), then 0 with the full size."""
    size = int(p.get("size") or 0)
    if not S["firmware"]:
        return {"errcode": 40698, "data": 0}
    spent = time.time() - S["firmware"]["started"]
    if spent < 3:
        return {"errcode": 40697, "data": int(size * spent / 3)}
    return {"errcode": 0, "data": size}


def update_version(p):
    if not S["firmware"] or time.time() - S["firmware"]["started"] < 3:
        return {"errcode": 40694}
    if S["update_fails"]:
        return {"errcode": 40696}
    S["fw_version"] = S["firmware"]["version"]
    if not EX2:
        S["mcu_version"] = S["fw_version"]
    S["firmware"] = {}
    save()
    RESTART[1] = time.time() + RESTART[0]
    return {"errcode": 0}


def stub_offline(p):
    """Test control: the device is off the network for seconds=N (default 3): its MADS connections
    drop and new ones are refused until then; seconds=0 brings it back at once."""
    seconds = float(p.get("seconds", "3"))
    timer, OFFLINE[0] = OFFLINE[0], None
    if timer:
        timer.cancel()
    elif seconds > 0:
        MADS_SERVER[0].shutdown()
        MADS_SERVER[0].server_close()
        for request in list(MADS_OPEN):
            try:
                request.shutdown(socket.SHUT_RDWR)
            except OSError:
                pass
    if seconds > 0:
        OFFLINE[0] = threading.Timer(seconds, back_online)
        OFFLINE[0].start()
    elif timer:
        serve_mads()
    return {"errcode": 0}


def back_online():
    OFFLINE[0] = None
    serve_mads()


def stub_usb(p):
    """Test control: the USB disk is plugged in again after storage-remove ejected it."""
    S["usb"] = True
    save()
    return {"errcode": 0}


def stub_cable(p):
    """Test control: the device leaves its Wi-Fi network and is on its cable only."""
    S["wifi"] = {"ssid": "", "psk": ""}
    save()
    return {"errcode": 0}


def stub_dsd(p):
    """Test control: the device plays DSD64 in format=... (the audio_format it reports: DSD-DOP or
    DSD-NATIVE, on Element1 1 or 2); no format: PCM again."""
    S["dsd"] = p.get("format", "")
    save()
    return {"errcode": 0, "dsd": S["dsd"]}


def stub_firmware(p):
    """Test control: the firmware version the device runs (version=...), its hardware version
    (hw=..., which EX2 reports as its MCU version), whether its next updates fail (fails=1 or 0),
    and the seconds an installed update keeps it restarting (restart=N, 0 when not given)."""
    if p.get("version"):
        S["fw_version"] = p["version"]
        if not EX2:
            S["mcu_version"] = p["version"]
    if p.get("hw"):
        S["hw_version"] = p["hw"]
    RESTART[0] = float(p.get("restart", "0"))
    if "fails" in p:
        S["update_fails"] = p["fails"] == "1"
    S["firmware"] = {}
    save()
    return {"errcode": 0, "fw_version": S["fw_version"], "update_fails": S["update_fails"]}


def stub_source(p):
    """Test control: another app plays title/artist/album through source=roon, spotify, airplay or
    tidal (TIDAL Connect, played by MPD); an empty source gives the device back to its own MPD."""
    to_network()
    S["source"] = p.get("source", "")
    title, artist, album = p.get("title", ""), p.get("artist", ""), p.get("album", "")
    if S["source"] == "roon":
        S["roon"].update({"state": "playing", "seek": 0, "cover": "ready",
                          "cover-update": str(int(S["roon"]["cover-update"]) + 1)})
        S["roon"]["now_playing"].update({"title": title, "artist": artist, "album": album, "length": 240,
                                         "one_line": title})
    elif S["source"] == "spotify":
        S["spotify"].update({"status": "playing", "title": title, "artist": artist, "cover": "ready",
                             "cover_update": str(int(S["spotify"]["cover_update"]) + 1),
                             "duration": 240000, "position": 0})
    elif S["source"] == "airplay":
        S["airplay"].update({"status": "1", "title": title, "artist": artist, "album": album,
                             "cover": "ready", "duration": "240", "elapsedTime": "0"})
    save()
    return {"errcode": 0, "source": S["source"]}


def verify_login(p):
    if not S["tidal"]:
        return {"errcode": NOT_LOGGED_IN_HTTP}
    t = S["tidal"]
    return {"errcode": 0, "user": json.dumps(t["user"]), "access_token": t["access_token"],
            "refresh_token": t["refresh_token"], "quality": t["quality"]}


def image(path):
    if not os.path.isfile(path):
        raise Fail(NOT_FOUND)
    return path


def library_image(path):
    full = os.path.realpath(os.path.join(MUSIC, path))
    if not full.startswith(os.path.realpath(MUSIC) + os.sep):
        raise Fail(NOT_FOUND)
    return image(full)


def get_cover(p, method):
    """POST path=<track> in the form body: the track's covers as URLs; GET path=<picture> (or a
    bodiless POST of that URL): the picture; GET stream=...: the picture of what a streaming
    source plays."""
    if method == "POST":
        covers = covers_of(p.get("path", ""))
        if not covers:
            return {"errcode": NOT_FOUND, "cover": []}
        return {"errcode": 0, "cover": ["http://%s:8899/getCover?path=%s" % (HOST, urllib.parse.quote(c)) for c in covers]}
    if "path" in p:
        return library_image(p["path"])
    return image(os.path.join(DIR, "stream.png"))


def default_cover(p):
    chosen = S["covers"].get(cover_key(p))
    if chosen:
        return library_image(chosen)
    file = track_file(p)
    cover = cover_of(file) if file else None
    if cover is None:
        raise Fail(NOT_FOUND)
    return library_image(cover)


def release_notes(lang):
    title = "版本说明" if lang == "cn" else "Release notes"
    return ("<html><body><h3>%s</h3><p>%s %s</p></body></html>" % (title, S["model"], S["fw_version"]), "text/html")


HTTP = {
    "getserverinfo": lambda p, m: {"errcode": 0, "success": "true", "data": server_info(status())},
    "setappcmd": lambda p, m: set_app_cmd(p),
    "setvolnum": lambda p, m: set_vol_num(p),
    "setvolume": lambda p, m: step_volume(p),
    "sethostname": lambda p, m: set_hostname(p),
    "getwifilist": lambda p, m: {"errorcode": 0, "wifi": wifi_list(), "data": wifi_list()},
    "getwifilistnow": lambda p, m: {"errcode": 0, "wifi": wifi_list()},
    "setwifi": lambda p, m: set_wifi(p),
    "setwifiandcheck": lambda p, m: set_wifi(p),
    "getwpasupplicant": lambda p, m: wpa_supplicant(p),
    "getip": lambda p, m: wifi_ip(p),
    "addnas2": lambda p, m: HTTP["addnas"](p, m),
    "addnas": lambda p, m: add_nas(p.get("alias", ""), p.get("address", ""), p.get("path", ""), p.get("fstype"),
                                   p.get("username", ""), p.get("password", ""), p.get("isEditor") == "1") or ok(),
    "delnas": lambda p, m: del_nas(p.get("alias", "")) or ok(),
    "enablenas": lambda p, m: enable_nas(p.get("alias", ""), p.get("act") == "1") or ok(),
    "umountdisk": lambda p, m: remove_disk(p.get("disk", "")) or ok(),
    "getnasrate": lambda p, m: {"errcode": 0, "rate": nas_rate(p.get("name", ""))},
    "downloadversion": lambda p, m: download_version(p),
    "checkdownloadversion": lambda p, m: check_download(p),
    "updateversion": lambda p, m: update_version(p),
    "__stub/firmware": lambda p, m: stub_firmware(p),
    "__stub/offline": lambda p, m: stub_offline(p),
    "__stub/usb": lambda p, m: stub_usb(p),
    "__stub/cable": lambda p, m: stub_cable(p),
    "__stub/dsd": lambda p, m: stub_dsd(p),
    "__stub/source": lambda p, m: stub_source(p),
    "getcover": get_cover,
    "getdefaultcover": lambda p, m: default_cover(p),
    "downloadcover": lambda p, m: image(os.path.join(DIR, "stream.png")),
    "static/version_cn.htm": lambda p, m: release_notes("cn"),
    "static/version_en.htm": lambda p, m: release_notes("en"),
    "tidal/verifylogin": lambda p, m: verify_login(p),
    # The sign-in hands over the whole login (tokens and user), a token refresh the access token.
    "tidal/tidalupdatetoken": lambda p, m: (tidal_login(p) if "user" in p else tidal_token(p)) or ok(),
    "tidal/setquality": lambda p, m: tidal_quality(p) or dict(ok(), quality=S["tidal"]["quality"]),
    "tidal/addqueue": lambda p, m: tidal_add(p) or ok(),
    "qobuz/addqueue": lambda p, m: qobuz_add(p) or ok(),
}
# The stream URLs MPD reads; served outside LOCK, which a command holds while MPD opens them.
STREAMS = {"tidal/track": "tidal", "qobuz/track": "qobuz", "vtuner/station": "vtuner"}
STREAM_LOCK = threading.Lock()


def flat(params):
    return {k: v[-1] for k, v in params.items()}


class Http(BaseHTTPRequestHandler):
    def do_GET(self):
        self.serve({}, "GET")

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8", "replace")
        # A POST without a body (the album screen downloads a getCover?path=<picture> URL so)
        # is served as its URL's GET.
        self.serve(json.loads(body) if body.lstrip().startswith("{") else flat(urllib.parse.parse_qs(body)),
                   "POST" if body.strip() else "GET")

    def serve(self, params, method):
        url = urllib.parse.urlsplit(self.path)
        params.update(flat(urllib.parse.parse_qs(url.query)))
        route = url.path.strip("/").lower()
        if time.time() < RESTART[1] and not route.startswith("__stub/"):
            return
        if route in STREAMS:
            try:
                with STREAM_LOCK:
                    path = stream_file(STREAMS[route], params.get("id", ""))
            except Fail:
                self.send_error(404)
                return
            self.send_file(path)
            return
        handler = HTTP.get(route)
        if handler is None:
            self.send_error(404)
            return
        try:
            with LOCK:
                result = handler(params, method)
        except Fail as e:
            result = {"errcode": e.code}
        except (KeyError, ValueError, TypeError, AttributeError):
            result = {"errcode": NOT_FOUND}
        except OSError:
            result = {"errcode": MPD_REFUSED}
        if isinstance(result, dict):
            self.send_bytes(json.dumps(result).encode(), "application/json")
        elif isinstance(result, tuple):
            self.send_bytes(result[0].encode(), result[1] + "; charset=utf-8")
        else:
            self.send_file(result)

    def send_bytes(self, body, ctype):
        self.send_response(200)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_file(self, path):
        size = os.path.getsize(path)
        m = re.match(r"bytes=(\d+)-", self.headers.get("Range", ""))
        start = int(m.group(1)) if m else 0
        self.send_response(206 if m else 200)
        self.send_header("Content-Type", "audio/flac" if path.endswith(".flac") else "image/png")
        self.send_header("Content-Length", str(size - start))
        self.send_header("Accept-Ranges", "bytes")
        if m:
            self.send_header("Content-Range", "bytes %d-%d/%d" % (start, size - 1, size))
        self.end_headers()
        try:
            with open(path, "rb") as f:
                f.seek(start)
                shutil.copyfileobj(f, self.wfile)
        except ConnectionError:
            pass


def main():
    if os.path.exists(STATE_FILE):
        with open(STATE_FILE) as f:
            S.update(json.load(f))
    if os.environ.get("MA_DEVICE_UPDATE_FAILS") == "1":
        S["update_fails"] = True
    save()
    serve_mads()
    http = ThreadingHTTPServer((HOST, 8899), Http)
    http.daemon_threads = True
    http.serve_forever()


if __name__ == "__main__":
    main()
