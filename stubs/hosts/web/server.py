#!/usr/bin/env python3
"""Stand-ins for the web services the app calls by name, over the small catalogue in catalog.json.

Serves HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (certificate and key made by start.sh) and
answers by Host header and path:

  api.tidal.com /v1/...          TIDAL catalogue, search, mixes, favourites, user playlists
                 /v2/playlists/{uuid}/items/remove
  auth.tidal.com /v1/oauth2/token            authorization_code (PKCE) and refresh_token grants
  login.tidal.com /authorize                 sign-in form; the test account is redirected to
                                             redirect_uri?code=..., anyone else stays on the form
  www.qobuz.com /api.json/0.2/...            Qobuz user/login, catalogue, search, favourites, playlists
  mtrxaudio.vtuner.com                       vTuner home list, directories, stations, podcasts,
                                             search and favourites (JSON: Total + Data); the home
                                             list carries a token, every other call needs the
                                             credential the app makes from it (mac=, see v_device)
  ws.audioscrobbler.com /2.0/                Last.fm album.getinfo
  musicbrainz.org /ws/2/artist/              artist search (fmt=json)
  webservice.fanart.tv /v3/music/{mbid}      artist thumbnails
  update.example, firmware.example, update.vendor.example, updates.example, aaa.vendor.example
                 /image/new.php              firmware check; /image/firmware/... the image file
  www.vendor.example /pdf/*.pdf              manuals (a one-page PDF made here)
  www.vendor-site.example /app/*_Changelog_{CN,EN}.json, /api/tutorial
  resources.tidal.com, static.qobuz.com, lastfm.freetls.fastly.net, assets.fanart.tv and the
  vTuner /logo/ path: one placeholder PNG for every image path
  crash-report hosts: an empty 200 for anything

Sign-in accepts only the test account of catalog.json ("accounts"); its tokens are the only ones
the services take (TIDAL also takes the access tokens its refresh grant hands out).

State that calls change (favourites, user playlists, Qobuz subscriptions, vTuner favourites,
TIDAL access tokens, the firmware setting) is kept in $MA_HOSTS_DIR/web-state.json
(default /tmp/ma-remote-hosts) and can be driven by a test over plain HTTP on any host name,
e.g. http://127.0.0.1/__stub/...:

  GET    /__stub/state             the whole state as JSON
  POST   /__stub/reset             back to the catalogue's starting state
  GET    /__stub/firmware          the firmware setting (null when none)
  POST   /__stub/firmware          set a newer firmware: JSON {"version": "1.0.4"} or form
                                   version=1.0.4; optional "model" (only that model is offered
                                   it), "downloadurl", "size", "time". An empty version clears it.
  DELETE /__stub/firmware          clear it: the check answers that no newer version exists
  POST   /__stub/tidal/expire      TIDAL access tokens stop working until the next refresh grant

The device plays vTuner streams from http://127.0.0.1/__stub/stream/{id}.wav (silence).
"""

import base64
import hashlib
import json
import os
import re
import ssl
import struct
import subprocess
import sys
import threading
import time
import uuid
import zlib
from datetime import datetime, timezone
from html import escape
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlencode, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
WORK = os.environ.get("MA_HOSTS_DIR", "/tmp/ma-remote-hosts")
STATE_FILE = os.path.join(WORK, "web-state.json")

with open(os.path.join(HERE, "catalog.json"), encoding="utf-8") as f:
    CATALOG = json.load(f)

TIDAL_ACCOUNT = CATALOG["accounts"]["tidal"]
QOBUZ_ACCOUNT = CATALOG["accounts"]["qobuz"]
ARTISTS = {a["id"]: a for a in CATALOG["artists"]}
ALBUMS = {a["id"]: a for a in CATALOG["albums"]}
TRACKS = {}
for _album in CATALOG["albums"]:
    for _n, _t in enumerate(_album["tracks"], 1):
        TRACKS[_t["id"]] = dict(_t, album=_album["id"], number=_n)
GENRES = {g["path"]: g for g in CATALOG["genres"]}
GENRES_BY_QOBUZ_ID = {g["qobuz_id"]: g for g in CATALOG["genres"]}
PLAYLISTS = {p["uuid"]: p for p in CATALOG["playlists"]}
PLAYLISTS_BY_QOBUZ_ID = {p["qobuz_id"]: p for p in CATALOG["playlists"]}
MIXES = {m["id"]: m for m in CATALOG["mixes"]}
VTUNER = CATALOG["vtuner"]
STATIONS = {s["Id"]: s for s in VTUNER["stations"]}
PODCASTS = {p["Id"]: p for p in VTUNER["podcasts"]}
for _podcast in VTUNER["podcasts"]:
    if "episode_count" in _podcast:  # a podcast long enough to be read page by page
        _podcast["episodes"] = [{"Id": _podcast["Id"] * 1000 + n, "Name": "%s %d" % (_podcast["Name"], n),
                                 "Description": ""} for n in range(1, _podcast["episode_count"] + 1)]
EPISODES = {e["Id"]: dict(e, podcast=p["Id"]) for p in VTUNER["podcasts"] for e in p["episodes"]}
VENDOR = CATALOG["vendor"]
# The device's own library (stubs/hosts/start.sh), which Last.fm, MusicBrainz and fanart.tv know too.
LIBRARY = CATALOG["library"]

NS = uuid.UUID("3d0c7a58-2f55-4f0e-9b7c-5a4e1c2b9d10")
VTUNER_BASE = "http://mtrxaudio.vtuner.com"
STREAM_BASE = "http://127.0.0.1/__stub/stream/"
UPDATE_HOSTS = ("update.example", "firmware.example", "update.vendor.example", "updates.example",
                "aaa.vendor.example")
IMAGE_HOSTS = ("resources.tidal.com", "static.qobuz.com", "lastfm.freetls.fastly.net", "assets.fanart.tv")
CRASH_REPORT_HOSTS = ("android.bugly.qq.com", "astat.bugly.qcloud.com", "astat.bugly.cros.wr.pvp.net",
                      "h.trace.qq.com")


# ---------------------------------------------------------------------------------------------
# Generated files: a placeholder PNG, a one-page PDF, a silent WAV, a firmware image

def make_png(size=64, grey=160):
    raw = b"".join(b"\x00" + bytes([grey]) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 0, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def make_pdf(title):
    text = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    stream = ("BT /F1 18 Tf 72 720 Td (%s) Tj ET" % text).encode("latin-1", "replace")
    objects = [
        b"<< /Type /Catalog /Pages 2 0 R >>",
        b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R "
        b"/Resources << /Font << /F1 5 0 R >> >> >>",
        b"<< /Length %d >>\nstream\n" % len(stream) + stream + b"\nendstream",
        b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    ]
    out = b"%PDF-1.4\n"
    offsets = []
    for i, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n" % i + body + b"\nendobj\n"
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)
    return out


def make_wav(seconds=30, rate=8000):
    data = b"\x00\x00" * (seconds * rate)
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt "
            + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate * 2, 2, 16) + b"data" + struct.pack("<I", len(data)) + data)


def make_firmware(name):
    seed = hashlib.sha256(name.encode()).digest()
    size = VENDOR["firmware"]["size"]
    return (seed * (size // len(seed) + 1))[:size]


PNG = make_png()
WAV = make_wav()


# ---------------------------------------------------------------------------------------------
# State

# Held around each request (Handler.dispatch), so handlers read and change STATE one at a time.
LOCK = threading.RLock()
STATE = {}


def now_iso():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000+0000")


def date_iso(day):
    return day + "T00:00:00.000+0000"


def epoch(day):
    return int(datetime.strptime(day, "%Y-%m-%d").replace(tzinfo=timezone.utc).timestamp())


def item_uuid(*parts):
    return str(uuid.uuid5(NS, "-".join(str(p) for p in parts)))


def initial_state():
    seed_day = date_iso("2024-01-01")
    tidal_favorites = {kind: [{"id": i, "created": seed_day} for i in ids]
                       for kind, ids in TIDAL_ACCOUNT["favorites"].items()}
    tidal_playlists = [{"uuid": p["uuid"], "title": p["title"], "description": p["description"],
                        "created": seed_day, "lastUpdated": seed_day,
                        "items": [{"id": t, "uuid": item_uuid(p["uuid"], n), "created": seed_day}
                                  for n, t in enumerate(p["tracks"])]}
                       for p in TIDAL_ACCOUNT["playlists"]]
    seed_epoch = epoch("2024-01-01")
    qobuz_favorites = {kind: [{"id": i, "favorited_at": seed_epoch} for i in ids]
                       for kind, ids in QOBUZ_ACCOUNT["favorites"].items()}
    next_ptid = 1
    qobuz_playlists = []
    for n, p in enumerate(QOBUZ_ACCOUNT["playlists"]):
        tracks = []
        for t in p["tracks"]:
            tracks.append({"id": t, "playlist_track_id": next_ptid, "created_at": seed_epoch})
            next_ptid += 1
        qobuz_playlists.append({"id": p["id"], "name": p["name"], "description": p["description"],
                                "created_at": seed_epoch, "updated_at": seed_epoch, "position": n,
                                "tracks": tracks})
    return {
        "firmware": None,
        "tidal": {"access_tokens": [TIDAL_ACCOUNT["access_token"]], "token_counter": 0,
                  "favorites": tidal_favorites, "playlists": tidal_playlists},
        "qobuz": {"favorites": qobuz_favorites, "playlists": qobuz_playlists,
                  "subscriptions": [{"id": i, "subscribed_at": seed_epoch} for i in QOBUZ_ACCOUNT["subscriptions"]],
                  "next_playlist_id": max([p["id"] for p in qobuz_playlists] + [9000]) + 1,
                  "next_playlist_track_id": next_ptid},
        "vtuner": {"favorites": []},
    }


def load_state():
    global STATE
    if os.path.exists(STATE_FILE):
        with open(STATE_FILE, encoding="utf-8") as f:
            STATE = json.load(f)
    else:
        STATE = initial_state()
        save_state()


def save_state():
    os.makedirs(WORK, exist_ok=True)
    tmp = STATE_FILE + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        json.dump(STATE, f, ensure_ascii=False, indent=1)
    os.replace(tmp, STATE_FILE)


# ---------------------------------------------------------------------------------------------
# Request and reply helpers

class Request:
    def __init__(self, method, host, path, params, headers, body):
        self.method = method
        self.host = host
        self.path = path
        self.params = params
        self.headers = headers
        self.body = body

    def get(self, name, default=None):
        return self.params.get(name, default)

    def int(self, name, default):
        try:
            return int(self.params.get(name, ""))
        except ValueError:
            return default

    def ids(self, name):
        return [v for v in (self.params.get(name) or "").split(",") if v.strip()]


def reply(status, body=b"", ctype="text/plain; charset=utf-8", headers=None):
    return status, ctype, body, headers or {}


def json_reply(obj, status=200, headers=None):
    body = json.dumps(obj, ensure_ascii=False, separators=(",", ":")).encode("utf-8")
    return reply(status, body, "application/json;charset=UTF-8", headers)


def html_reply(text, status=200):
    return reply(status, text.encode("utf-8"), "text/html; charset=utf-8")


def png_reply():
    return reply(200, PNG, "image/png")


def not_found():
    return reply(404, b"Not Found")


def page(items, req, default_limit):
    limit = max(req.int("limit", default_limit), 0)
    offset = max(req.int("offset", 0), 0)
    return items[offset:offset + limit], limit, offset


def matches(query, *texts):
    words = (query or "").lower().split()
    hay = " ".join(t for t in texts if t).lower()
    return bool(words) and all(w in hay for w in words)


def sort_entries(entries, order, direction, keys):
    key = keys.get((order or "").upper())
    if key is not None:
        entries = sorted(entries, key=key)
    if (direction or "").upper() == "DESC":
        entries = list(reversed(entries))
    return entries


def to_int(value):
    try:
        return int(value)
    except (TypeError, ValueError):
        return None


def album_artist(album_id):
    return ARTISTS[ALBUMS[album_id]["artist"]]


def track_search_text(track_id):
    t = TRACKS[track_id]
    return (t["title"], ALBUMS[t["album"]]["title"], album_artist(t["album"])["name"])


# ---------------------------------------------------------------------------------------------
# TIDAL

def tidal_image(kind, key):
    return item_uuid("tidal", kind, key)


def tidal_error(status, sub_status, message):
    return json_reply({"status": status, "subStatus": sub_status, "userMessage": message}, status)


def t_artist_ref(artist):
    return {"id": artist["id"], "name": artist["name"], "type": "MAIN"}


def t_artist(artist):
    return {"id": artist["id"], "name": artist["name"], "picture": tidal_image("artist", artist["id"]),
            "artistTypes": ["ARTIST"], "popularity": 50,
            "url": "http://www.tidal.com/artist/%d" % artist["id"]}


def t_album(album_id):
    album = ALBUMS[album_id]
    artist = ARTISTS[album["artist"]]
    return {"id": album_id, "title": album["title"], "cover": tidal_image("album", album_id),
            "releaseDate": album["released"], "streamStartDate": date_iso(album["released"]),
            "numberOfTracks": len(album["tracks"]), "numberOfVolumes": 1,
            "duration": sum(t["duration"] for t in album["tracks"]), "explicit": False,
            "audioQuality": album["quality"], "audioModes": ["STEREO"], "type": "ALBUM",
            "copyright": "(P) %s %s" % (album["released"][:4], album["label"]),
            "upc": "%012d" % album_id, "popularity": 50, "streamReady": True, "allowStreaming": True,
            "artist": t_artist_ref(artist), "artists": [t_artist_ref(artist)],
            "url": "http://www.tidal.com/album/%d" % album_id}


def t_track(track_id, item_uuid_value=None):
    track = TRACKS[track_id]
    album = ALBUMS[track["album"]]
    artist = ARTISTS[album["artist"]]
    out = {"id": track_id, "title": track["title"], "duration": track["duration"],
           "trackNumber": track["number"], "volumeNumber": 1, "version": None, "explicit": False,
           "audioQuality": album["quality"], "audioModes": ["STEREO"], "streamReady": True,
           "allowStreaming": True, "isrc": "QZSTB%07d" % track_id,
           "copyright": "(P) %s %s" % (album["released"][:4], album["label"]), "popularity": 50,
           "artist": t_artist_ref(artist), "artists": [t_artist_ref(artist)],
           "album": {"id": album["id"], "title": album["title"], "cover": tidal_image("album", album["id"])},
           "url": "http://www.tidal.com/track/%d" % track_id}
    if item_uuid_value:
        out["itemUuid"] = item_uuid_value
    return out


def t_user_playlist(uuid_value):
    for p in STATE["tidal"]["playlists"]:
        if p["uuid"] == uuid_value:
            return p
    return None


def t_playlist_entries(uuid_value):
    """The playlist's tracks as [{"id", "uuid", "created"}], or None when there is no such playlist."""
    user = t_user_playlist(uuid_value)
    if user is not None:
        return user["items"]
    playlist = PLAYLISTS.get(uuid_value)
    if playlist is None:
        return None
    return [{"id": t, "uuid": item_uuid(uuid_value, n), "created": date_iso(playlist["created"])}
            for n, t in enumerate(playlist["tracks"])]


def t_playlist(uuid_value):
    user = t_user_playlist(uuid_value)
    entries = t_playlist_entries(uuid_value)
    duration = sum(TRACKS[e["id"]]["duration"] for e in entries)
    if user is not None:
        return {"uuid": uuid_value, "title": user["title"], "description": user["description"],
                "type": "USER", "creator": {"id": TIDAL_ACCOUNT["userId"], "name": TIDAL_ACCOUNT["fullName"]},
                "numberOfTracks": len(entries), "numberOfVideos": 0, "duration": duration,
                "created": user["created"], "lastUpdated": user["lastUpdated"],
                "squareImage": tidal_image("playlist", uuid_value), "image": tidal_image("playlist-wide", uuid_value),
                "publicPlaylist": False, "popularity": 0,
                "url": "http://www.tidal.com/playlist/%s" % uuid_value}
    playlist = PLAYLISTS[uuid_value]
    return {"uuid": uuid_value, "title": playlist["title"], "description": playlist["description"],
            "type": playlist["type"], "creator": {"id": 0, "name": playlist["creator"]},
            "numberOfTracks": len(entries), "numberOfVideos": 0, "duration": duration,
            "created": date_iso(playlist["created"]), "lastUpdated": date_iso(playlist["created"]),
            "squareImage": tidal_image("playlist", uuid_value), "image": tidal_image("playlist-wide", uuid_value),
            "publicPlaylist": True, "popularity": 50,
            "url": "http://www.tidal.com/playlist/%s" % uuid_value}


def t_playlist_exists(uuid_value):
    return uuid_value in PLAYLISTS or t_user_playlist(uuid_value) is not None


def t_etag(uuid_value):
    user = t_user_playlist(uuid_value)
    stamp = user["lastUpdated"] if user else PLAYLISTS[uuid_value]["created"]
    return '"%s"' % hashlib.md5((uuid_value + stamp + str(len(t_playlist_entries(uuid_value)))).encode()).hexdigest()


def t_page(items, req, default_limit=10):
    chunk, limit, offset = page(items, req, default_limit)
    return {"limit": limit, "offset": offset, "totalNumberOfItems": len(items), "items": chunk}


def t_summary(name, path, playlists, albums, tracks):
    return {"name": name, "path": path, "hasPlaylists": playlists, "hasArtists": False,
            "hasAlbums": albums, "hasTracks": tracks, "hasVideos": False,
            "image": tidal_image("summary", path)}


def t_genre_albums(path):
    return [a["id"] for a in CATALOG["albums"] if a["genre"] == path]


def t_genre_tracks(path):
    return [t for a in t_genre_albums(path) for t in (x["id"] for x in ALBUMS[a]["tracks"])]


def t_genre_playlists(path):
    return [p["uuid"] for p in CATALOG["playlists"] if p["genre"] == path]


def tidal_token_state(req):
    """None when the request carries no token, else whether the bearer token is one we issued."""
    auth = req.headers.get("Authorization") or ""
    token = auth[7:].strip() if auth.lower().startswith("bearer") else ""
    if token in ("", "null"):
        return None
    return token in STATE["tidal"]["access_tokens"]


TRACK_ORDER = {
    "INDEX": None,
    "DATE": lambda e: e["created"],
    "NAME": lambda e: TRACKS[e["id"]]["title"].lower(),
    "ALBUM": lambda e: ALBUMS[TRACKS[e["id"]]["album"]]["title"].lower(),
    "ARTIST": lambda e: album_artist(TRACKS[e["id"]]["album"])["name"].lower(),
    "LENGTH": lambda e: TRACKS[e["id"]]["duration"],
    "RELEASE_DATE": lambda e: ALBUMS[TRACKS[e["id"]]["album"]]["released"],
}
ALBUM_ORDER = {
    "DATE": lambda e: e["created"],
    "NAME": lambda e: ALBUMS[e["id"]]["title"].lower(),
    "ARTIST": lambda e: album_artist(e["id"])["name"].lower(),
    "RELEASE_DATE": lambda e: ALBUMS[e["id"]]["released"],
}
ARTIST_ORDER = {
    "DATE": lambda e: e["created"],
    "NAME": lambda e: ARTISTS[e["id"]]["name"].lower(),
}


def playlist_order():
    return {
        "DATE": lambda e: e["created"],
        "NAME": lambda e: t_playlist(e["id"])["title"].lower(),
    }


def tidal_api(req):
    path = req.path.rstrip("/")
    token = tidal_token_state(req)
    if token is False:
        return tidal_error(401, 11003, "The token has expired. (Expired on time)")

    m = re.fullmatch(r"/v2/playlists/([^/]+)/items/remove", path)
    if m and req.method == "PUT":
        if token is None:
            return tidal_error(401, 11001, "Unauthorized: no user token")
        return tidal_remove_items(m.group(1), req)
    if not path.startswith("/v1/"):
        return tidal_error(404, 2001, "The requested resource could not be found")
    path = path[4:]
    seg = path.split("/")
    method = req.method

    if path == "login/username" and method == "POST":
        return tidal_login_username(req)
    if path == "logout" and method == "POST":
        return json_reply({})

    if seg[0] == "users" or method != "GET":
        if token is None:
            return tidal_error(401, 11001, "Unauthorized: no user token")
    if seg[0] == "users":
        if len(seg) < 2 or to_int(seg[1]) != TIDAL_ACCOUNT["userId"]:
            return tidal_error(403, 4005, "Not authorized to access this user")
        return tidal_user(seg[2:], req)

    if method == "GET":
        if path == "search":
            return tidal_search(req)
        if seg[0] == "tracks" and len(seg) == 2:
            track_id = to_int(seg[1])
            if track_id in TRACKS:
                return json_reply(t_track(track_id))
            return tidal_error(404, 2001, "Track not found")
        if seg[0] == "albums" and len(seg) in (2, 3):
            album_id = to_int(seg[1])
            if album_id not in ALBUMS:
                return tidal_error(404, 2001, "Album not found")
            if len(seg) == 2:
                return json_reply(t_album(album_id))
            if seg[2] == "tracks":
                return json_reply(t_page([t_track(t["id"]) for t in ALBUMS[album_id]["tracks"]], req, 100))
        if seg[0] == "artists" and len(seg) in (2, 3):
            artist_id = to_int(seg[1])
            if artist_id not in ARTISTS:
                return tidal_error(404, 2001, "Artist not found")
            if len(seg) == 2:
                return json_reply(t_artist(ARTISTS[artist_id]))
            albums = sorted((a for a in CATALOG["albums"] if a["artist"] == artist_id),
                            key=lambda a: a["released"], reverse=True)
            if seg[2] == "albums":
                return json_reply(t_page([t_album(a["id"]) for a in albums], req))
            if seg[2] == "toptracks":
                return json_reply(t_page([t_track(t["id"]) for a in albums for t in a["tracks"]], req))
        if path == "mixes/daily/track":
            return json_reply([t_mix(m) for m in CATALOG["mixes"]])
        if seg[0] == "mixes" and len(seg) == 3 and seg[2] == "items":
            mix = MIXES.get(seg[1])
            if mix is None:
                return tidal_error(404, 2001, "Mix not found")
            return json_reply(t_page([{"item": t_track(t), "type": "track"} for t in mix["tracks"]], req, 100))
        if seg[0] == "playlists" and len(seg) == 2:
            if not t_playlist_exists(seg[1]):
                return tidal_error(404, 2001, "Playlist not found")
            return json_reply(t_playlist(seg[1]), headers={"ETag": t_etag(seg[1])})
        if seg[0] == "playlists" and len(seg) == 3 and seg[2] == "items":
            entries = t_playlist_entries(seg[1])
            if entries is None:
                return tidal_error(404, 2001, "Playlist not found")
            entries = sort_entries(entries, req.get("order"), req.get("orderDirection"), TRACK_ORDER)
            items = [{"item": t_track(e["id"], e["uuid"]), "type": "track", "cut": None,
                      "created": e["created"], "uuid": e["uuid"]} for e in entries]
            return json_reply(t_page(items, req, 100), headers={"ETag": t_etag(seg[1])})
        if path == "featured":
            return json_reply([t_summary(f["name"], f["path"], bool(f["playlists"]), bool(f["albums"]), bool(f["tracks"]))
                               for f in CATALOG["tidal"]["featured"]])
        if path == "genres":
            # Genres carry videos too, as TIDAL's do; the app opens the tabbed genre page only then.
            return json_reply([dict(t_summary(g["name"], g["path"], bool(t_genre_playlists(g["path"])),
                                              bool(t_genre_albums(g["path"])), bool(t_genre_tracks(g["path"]))),
                                    hasVideos=True)
                               for g in CATALOG["genres"]])
        if path == "moods":
            return json_reply([t_summary(m["name"], m["path"], True, False, False) for m in CATALOG["moods"]])
        if len(seg) == 3 and seg[0] in ("featured", "genres", "moods", "master", "rising"):
            lists = tidal_group_lists(seg[0], seg[1])
            if lists is None or seg[2] not in lists:
                return tidal_error(404, 2001, "The requested resource could not be found")
            ids = lists[seg[2]]
            if seg[2] == "albums":
                return json_reply(t_page([t_album(i) for i in ids], req))
            if seg[2] == "tracks":
                return json_reply(t_page([t_track(i) for i in ids], req))
            return json_reply(t_page([t_playlist(i) for i in ids], req))

    if seg[0] == "playlists" and len(seg) >= 2:
        return tidal_playlist_change(seg, req)
    return tidal_error(404, 2001, "The requested resource could not be found")


def tidal_group_lists(group, key):
    if group == "featured":
        for f in CATALOG["tidal"]["featured"]:
            if f["path"] == key:
                return {"albums": f["albums"], "tracks": f["tracks"], "playlists": f["playlists"]}
    if group == "genres" and key in GENRES:
        return {"albums": t_genre_albums(key), "tracks": t_genre_tracks(key), "playlists": t_genre_playlists(key)}
    if group == "moods":
        for m in CATALOG["moods"]:
            if m["path"] == key:
                return {"playlists": m["playlists"]}
    if group == "master" and key == "recommended":
        return CATALOG["tidal"]["master"]
    if group == "rising" and key == "new":
        return CATALOG["tidal"]["rising"]
    return None


def t_mix(mix):
    image = "https://resources.tidal.com/images/%s/" % tidal_image("mix", mix["id"]).replace("-", "/")
    return {"id": mix["id"], "title": mix["title"], "subTitle": ", ".join(ARTISTS[a]["name"] for a in mix["artists"]),
            "mixType": "DAILY_MIX", "images": {"M": image + "640x640.jpg", "L": image + "1280x1280.jpg"},
            "artists": [{"id": a, "name": ARTISTS[a]["name"]} for a in mix["artists"]]}


def tidal_search(req):
    query = req.get("query", "")
    types = [t.strip().upper() for t in (req.get("types") or "ARTISTS,ALBUMS,TRACKS,PLAYLISTS").split(",")]
    out = {}
    if "ARTISTS" in types:
        out["artists"] = t_page([t_artist(a) for a in CATALOG["artists"] if matches(query, a["name"])], req)
    if "ALBUMS" in types:
        out["albums"] = t_page([t_album(a["id"]) for a in CATALOG["albums"]
                                if matches(query, a["title"], ARTISTS[a["artist"]]["name"])], req)
    if "TRACKS" in types:
        out["tracks"] = t_page([t_track(t) for t in TRACKS if matches(query, *track_search_text(t))], req)
    if "PLAYLISTS" in types:
        out["playlists"] = t_page([t_playlist(p["uuid"]) for p in CATALOG["playlists"]
                                   if matches(query, p["title"], p["description"])], req)
    if "VIDEOS" in types:
        out["videos"] = t_page([], req)
    return json_reply(out)


def tidal_login_username(req):
    if req.get("username") != TIDAL_ACCOUNT["username"] or req.get("password") != TIDAL_ACCOUNT["password"]:
        return tidal_error(401, 3001, "Invalid username or password")
    return json_reply({"userId": TIDAL_ACCOUNT["userId"], "countryCode": TIDAL_ACCOUNT["countryCode"],
                       "sessionId": item_uuid("tidal-session", TIDAL_ACCOUNT["userId"]),
                       "access_token": STATE["tidal"]["access_tokens"][-1] if STATE["tidal"]["access_tokens"] else tidal_new_token(),
                       "refresh_token": TIDAL_ACCOUNT["refresh_token"]})


def tidal_new_token():
    STATE["tidal"]["token_counter"] += 1
    token = "tidal-access-%d-%s" % (STATE["tidal"]["token_counter"], uuid.uuid4().hex[:12])
    STATE["tidal"]["access_tokens"].append(token)
    save_state()
    return token


FAVORITE_KINDS = {"tracks": ("trackIds", TRACKS, to_int), "albums": ("albumIds", ALBUMS, to_int),
                  "artists": ("artistIds", ARTISTS, to_int), "playlists": ("uuids", None, str)}


def tidal_user(seg, req):
    method = req.method
    favorites = STATE["tidal"]["favorites"]
    if seg == ["playlists"]:
        if method == "GET":
            entries = [{"id": p["uuid"], "created": p["created"]} for p in STATE["tidal"]["playlists"]]
            entries = sort_entries(entries, req.get("order"), req.get("orderDirection"), playlist_order())
            return json_reply(t_page([t_playlist(e["id"]) for e in entries], req))
        if method == "POST":
            title = req.get("title") or ""
            if not title:
                return tidal_error(400, 1002, "Title is required")
            stamp = now_iso()
            new_uuid = str(uuid.uuid4())
            STATE["tidal"]["playlists"].append({"uuid": new_uuid, "title": title,
                                                "description": req.get("description") or "",
                                                "created": stamp, "lastUpdated": stamp, "items": []})
            save_state()
            return json_reply(t_playlist(new_uuid), 201, {"ETag": t_etag(new_uuid)})
    if seg == ["favorites", "ids"] and method == "GET":
        return json_reply({"ALBUM": [str(e["id"]) for e in favorites["albums"]],
                           "ARTIST": [str(e["id"]) for e in favorites["artists"]],
                           "PLAYLIST": [str(e["id"]) for e in favorites["playlists"]],
                           "TRACK": [str(e["id"]) for e in favorites["tracks"]],
                           "VIDEO": []})
    if len(seg) >= 2 and seg[0] == "favorites" and seg[1] in FAVORITE_KINDS:
        kind = seg[1]
        field, known, convert = FAVORITE_KINDS[kind]
        if len(seg) == 2 and method == "GET":
            entries = favorites[kind]
            if kind == "tracks":
                entries = sort_entries(entries, req.get("order"), req.get("orderDirection"), TRACK_ORDER)
                items = [{"created": e["created"], "item": t_track(e["id"])} for e in entries]
            elif kind == "albums":
                entries = sort_entries(entries, req.get("order"), req.get("orderDirection"), ALBUM_ORDER)
                items = [{"created": e["created"], "item": t_album(e["id"])} for e in entries]
            elif kind == "artists":
                entries = sort_entries(entries, req.get("order"), req.get("orderDirection"), ARTIST_ORDER)
                items = [{"created": e["created"], "item": t_artist(ARTISTS[e["id"]])} for e in entries]
            else:
                entries = [e for e in entries if t_playlist_exists(e["id"])]
                entries = sort_entries(entries, req.get("order"), req.get("orderDirection"), playlist_order())
                items = [{"created": e["created"], "item": t_playlist(e["id"])} for e in entries]
            return json_reply(t_page(items, req))
        if len(seg) == 2 and method == "POST":
            ids = [convert(v.strip()) for v in req.ids(field)]
            if not ids or any(i is None or not (t_playlist_exists(i) if known is None else i in known) for i in ids):
                return tidal_error(404, 2001, "Item not found")
            have = {e["id"] for e in favorites[kind]}
            for i in ids:
                if i not in have:
                    favorites[kind].append({"id": i, "created": now_iso()})
                    have.add(i)
            save_state()
            return json_reply({})
        if len(seg) == 3 and method == "DELETE":
            ids = {convert(v.strip()) for v in seg[2].split(",")}
            favorites[kind] = [e for e in favorites[kind] if e["id"] not in ids]
            save_state()
            return json_reply({})
    return tidal_error(404, 2001, "The requested resource could not be found")


def tidal_playlist_change(seg, req):
    uuid_value = seg[1]
    if not t_playlist_exists(uuid_value):
        return tidal_error(404, 2001, "Playlist not found")
    playlist = t_user_playlist(uuid_value)
    if playlist is None:
        return tidal_error(403, 4005, "Playlist is not owned by the user")
    method = req.method
    if len(seg) == 2 and method == "DELETE":
        STATE["tidal"]["playlists"].remove(playlist)
        favorites = STATE["tidal"]["favorites"]
        favorites["playlists"] = [e for e in favorites["playlists"] if e["id"] != uuid_value]
        save_state()
        return json_reply({})
    if len(seg) == 2 and method == "POST":
        if req.get("title"):
            playlist["title"] = req.get("title")
        if req.get("description") is not None:
            playlist["description"] = req.get("description")
        playlist["lastUpdated"] = now_iso()
        save_state()
        return json_reply({}, headers={"ETag": t_etag(uuid_value)})
    if len(seg) == 3 and seg[2] == "items" and method == "POST":
        ids = [to_int(v.strip()) for v in req.ids("itemIds")]
        if not ids or any(i not in TRACKS for i in ids):
            return tidal_error(404, 2001, "Track not found")
        at = req.int("toIndex", len(playlist["items"]))
        at = min(max(at, 0), len(playlist["items"]))
        stamp = now_iso()
        added = [{"id": i, "uuid": str(uuid.uuid4()), "created": stamp} for i in ids]
        playlist["items"][at:at] = added
        playlist["lastUpdated"] = stamp
        save_state()
        return json_reply({"lastUpdated": int(time.time() * 1000), "addedItemIds": ids},
                          headers={"ETag": t_etag(uuid_value)})
    return tidal_error(404, 2001, "The requested resource could not be found")


def tidal_remove_items(uuid_value, req):
    if not t_playlist_exists(uuid_value):
        return tidal_error(404, 2001, "Playlist not found")
    playlist = t_user_playlist(uuid_value)
    if playlist is None:
        return tidal_error(403, 4005, "Playlist is not owned by the user")
    remove = set(req.ids("itemUuids"))
    playlist["items"] = [e for e in playlist["items"] if e["uuid"] not in remove]
    playlist["lastUpdated"] = now_iso()
    save_state()
    return json_reply({}, headers={"ETag": t_etag(uuid_value)})


# --- auth.tidal.com and login.tidal.com

AUTH_CODES = {}


def tidal_user_info():
    return {"userId": TIDAL_ACCOUNT["userId"], "email": TIDAL_ACCOUNT["username"],
            "username": TIDAL_ACCOUNT["username"], "countryCode": TIDAL_ACCOUNT["countryCode"],
            "fullName": TIDAL_ACCOUNT["fullName"], "firstName": TIDAL_ACCOUNT["fullName"].split()[0],
            "lastName": TIDAL_ACCOUNT["fullName"].split()[-1], "emailVerified": True}


def auth_error(status, error, sub_status, description):
    return json_reply({"status": status, "error": error, "sub_status": sub_status,
                       "error_description": description}, status)


def tidal_auth(req):
    if req.path.rstrip("/") != "/v1/oauth2/token" or req.method != "POST":
        return auth_error(404, "not_found", 2001, "The requested resource could not be found")
    grant = req.get("grant_type")
    if grant == "authorization_code":
        entry = AUTH_CODES.pop(req.get("code") or "", None)
        if entry is None:
            return auth_error(400, "invalid_grant", 11101, "Authorization code is invalid or has expired")
        if entry["redirect_uri"] and entry["redirect_uri"] != req.get("redirect_uri"):
            return auth_error(400, "invalid_grant", 11101, "redirect_uri does not match")
        if entry["challenge"]:
            verifier = (req.get("code_verifier") or "").encode("ascii", "replace")
            if entry["method"] == "S256":
                computed = base64.urlsafe_b64encode(hashlib.sha256(verifier).digest()).rstrip(b"=").decode()
            else:
                computed = verifier.decode()
            if computed != entry["challenge"]:
                return auth_error(400, "invalid_grant", 11101, "code_verifier does not match the code_challenge")
        token = tidal_new_token()
        return json_reply({"access_token": token, "refresh_token": TIDAL_ACCOUNT["refresh_token"],
                           "token_type": "Bearer", "expires_in": 604800, "scope": "r_usr w_usr w_sub",
                           "user_id": TIDAL_ACCOUNT["userId"], "user": tidal_user_info()})
    if grant == "refresh_token":
        if req.get("refresh_token") != TIDAL_ACCOUNT["refresh_token"]:
            return auth_error(400, "invalid_grant", 11101, "Token could not be verified")
        token = tidal_new_token()
        return json_reply({"access_token": token, "token_type": "Bearer", "expires_in": 604800,
                           "scope": "r_usr w_usr w_sub", "user_id": TIDAL_ACCOUNT["userId"],
                           "user": tidal_user_info()})
    return auth_error(400, "unsupported_grant_type", 1002, "Unsupported grant type")


LOGIN_FIELDS = ("response_type", "client_id", "redirect_uri", "scope", "code_challenge",
                "code_challenge_method", "state")


def login_form(req, message=""):
    hidden = "".join('<input type="hidden" name="%s" value="%s">' % (k, escape(req.get(k) or ""))
                     for k in LOGIN_FIELDS if req.get(k) is not None)
    error = '<p class="error">%s</p>' % escape(message) if message else ""
    return html_reply('<!DOCTYPE html><html><head><meta charset="utf-8"><title>Log in</title></head><body>'
                      '<h1>Log in</h1>%s<form method="post" action="/authorize">%s'
                      '<input type="email" name="username" placeholder="Email">'
                      '<input type="password" name="password" placeholder="Password">'
                      '<button type="submit">Log in</button></form></body></html>' % (error, hidden))


def tidal_login(req):
    if req.path.rstrip("/") != "/authorize":
        return not_found()
    if req.method == "GET":
        return login_form(req)
    if req.get("username") != TIDAL_ACCOUNT["username"] or req.get("password") != TIDAL_ACCOUNT["password"]:
        return login_form(req, "Wrong email or password.")
    code = uuid.uuid4().hex
    AUTH_CODES[code] = {"challenge": req.get("code_challenge"), "method": req.get("code_challenge_method") or "plain",
                        "redirect_uri": req.get("redirect_uri")}
    redirect = req.get("redirect_uri") or "https://tidal.com/android/login/auth"
    query = {"code": code}
    if req.get("state"):
        query["state"] = req.get("state")
    location = redirect + ("&" if "?" in redirect else "?") + urlencode(query)
    return reply(302, b"", headers={"Location": location})


def tidal_site(req):
    return html_reply("<!DOCTYPE html><html><body><p>Signed in.</p></body></html>")


# ---------------------------------------------------------------------------------------------
# Qobuz

def qobuz_error(status, message):
    return json_reply({"status": "error", "code": status, "message": message}, status)


def q_image(kind, key, size):
    return "https://static.qobuz.com/images/%s/%s_%s.jpg" % (kind, item_uuid("qobuz", kind, key).replace("-", ""), size)


def q_genre(path):
    genre = GENRES[path]
    return {"id": genre["qobuz_id"], "color": genre["color"], "name": genre["name"],
            "path": [genre["qobuz_id"]], "slug": genre["path"]}


def q_artist_ref(artist):
    return {"id": artist["id"], "name": artist["name"], "slug": slug(artist["name"]),
            "albums_count": sum(1 for a in CATALOG["albums"] if a["artist"] == artist["id"]),
            "picture": None, "image": None}


def q_artist_image(artist):
    return {size: q_image("artists", artist["id"], size) for size in ("small", "medium", "large", "extralarge", "mega")}


def slug(text):
    return re.sub(r"[^a-z0-9]+", "-", text.lower()).strip("-")


def q_album(album_id, with_tracks=False, req=None):
    album = ALBUMS[album_id]
    artist = ARTISTS[album["artist"]]
    hires = album["quality"] == "HI_RES"
    released = epoch(album["released"])
    out = {"id": str(album_id), "qobuz_id": album_id, "title": album["title"], "version": None,
           "released_at": released, "release_date_original": album["released"], "created_at": released,
           "duration": sum(t["duration"] for t in album["tracks"]), "tracks_count": len(album["tracks"]),
           "media_count": 1, "maximum_bit_depth": 24 if hires else 16,
           "maximum_sampling_rate": 96.0 if hires else 44.1, "maximum_channel_count": 2,
           "maximum_technical_specifications": "24 bits / 96.0 kHz - Stereo" if hires else "16 bits / 44.1 kHz - Stereo",
           "hires": hires, "hires_streamable": hires, "streamable": True, "purchasable": True,
           "previewable": True, "sampleable": True, "downloadable": True, "displayable": True,
           "streamable_at": released, "purchasable_at": None, "parental_warning": False, "popularity": 0,
           "upc": "%013d" % album_id, "slug": slug(album["title"]),
           "url": "https://www.qobuz.com/album/%s/%d" % (slug(album["title"]), album_id),
           "relative_url": "/album/%s/%d" % (slug(album["title"]), album_id),
           "product_url": "/album/%s/%d" % (slug(album["title"]), album_id),
           "product_type": "album", "copyright": "(P) %s %s" % (album["released"][:4], album["label"]),
           "description": "<p>%s by %s, on %s.</p>" % (album["title"], artist["name"], album["label"]),
           "catchline": "", "articles": [],
           "artist": q_artist_ref(artist), "composer": q_artist_ref(artist),
           "image": {"small": q_image("covers", album_id, 230), "thumbnail": q_image("covers", album_id, 50),
                     "large": q_image("covers", album_id, 600), "back": None},
           "label": {"id": zlib.crc32(album["label"].encode()) % 100000, "name": album["label"], "slug": slug(album["label"]),
                     "supplier_id": 1, "albums_count": sum(1 for a in CATALOG["albums"] if a["label"] == album["label"])},
           "genre": q_genre(album["genre"])}
    if with_tracks:
        items = [q_track(t["id"], with_album=False) for t in album["tracks"]]
        chunk, limit, offset = page(items, req, 50)
        out["tracks"] = {"offset": offset, "limit": limit, "total": len(items), "items": chunk}
    return out


def q_track(track_id, with_album=True):
    track = TRACKS[track_id]
    album = ALBUMS[track["album"]]
    artist = ARTISTS[album["artist"]]
    hires = album["quality"] == "HI_RES"
    out = {"id": track_id, "title": track["title"], "version": None, "duration": track["duration"],
           "track_number": track["number"], "media_number": 1, "isrc": "QZSTB%07d" % track_id,
           "copyright": "(P) %s %s" % (album["released"][:4], album["label"]),
           "performers": "%s, MainArtist" % artist["name"], "performer": {"id": artist["id"], "name": artist["name"]},
           "composer": {"id": artist["id"], "name": artist["name"]}, "work": None,
           "maximum_bit_depth": 24 if hires else 16, "maximum_sampling_rate": 96.0 if hires else 44.1,
           "maximum_channel_count": 2, "hires": hires, "hires_streamable": hires, "streamable": True,
           "purchasable": True, "previewable": True, "sampleable": True, "downloadable": True,
           "displayable": True, "streamable_at": epoch(album["released"]), "purchasable_at": None,
           "parental_warning": False}
    if with_album:
        out["album"] = q_album(album["id"])
    return out


def q_tag(tag_slug):
    for n, tag in enumerate(CATALOG["qobuz"]["playlist_tags"], 1):
        if tag["slug"] == tag_slug:
            return {"id": n, "slug": tag["slug"], "featured_tag_id": str(n), "color": "#5eabc1",
                    "is_discover": True, "genre_tag": None,
                    "name_json": json.dumps({"en": tag["en"], "fr": tag["fr"]}, ensure_ascii=False)}
    return None


def q_user_playlist(playlist_id):
    for p in STATE["qobuz"]["playlists"]:
        if p["id"] == playlist_id:
            return p
    return None


def q_playlist_entries(playlist_id):
    user = q_user_playlist(playlist_id)
    if user is not None:
        return user["tracks"]
    playlist = PLAYLISTS_BY_QOBUZ_ID.get(playlist_id)
    if playlist is None:
        return None
    created = epoch(playlist["created"])
    return [{"id": t, "playlist_track_id": playlist_id * 100 + n, "created_at": created}
            for n, t in enumerate(playlist["tracks"], 1)]


def q_playlist(playlist_id, req=None, with_tracks=False):
    user = q_user_playlist(playlist_id)
    entries = q_playlist_entries(playlist_id)
    cover_ids = []
    for e in entries:
        album_id = TRACKS[e["id"]]["album"]
        if album_id not in cover_ids:
            cover_ids.append(album_id)
    covers = [q_image("covers", a, 230) for a in cover_ids[:4]]
    if user is not None:
        out = {"id": playlist_id, "name": user["name"], "description": user["description"],
               "owner": {"id": QOBUZ_ACCOUNT["id"], "name": QOBUZ_ACCOUNT["login"]},
               "created_at": user["created_at"], "updated_at": user["updated_at"], "public_at": None,
               "is_public": False, "is_collaborative": False, "is_featured": False, "is_published": False,
               "position": user["position"], "genres": [], "tags": []}
    else:
        playlist = PLAYLISTS_BY_QOBUZ_ID[playlist_id]
        created = epoch(playlist["created"])
        out = {"id": playlist_id, "name": playlist["title"], "description": playlist["description"],
               "owner": {"id": 1, "name": "Qobuz"}, "created_at": created, "updated_at": created,
               "public_at": created, "is_public": True, "is_collaborative": False,
               "is_featured": playlist["type"] == "EDITORIAL", "is_published": True,
               "genres": [dict(q_genre(playlist["genre"]), percent=100)],
               "tags": [t for t in (q_tag(s) for s in playlist["tags"]) if t]}
        subscription = next((s for s in STATE["qobuz"]["subscriptions"] if s["id"] == playlist_id), None)
        if subscription:
            out["subscribed_at"] = subscription["subscribed_at"]
    out.update({"tracks_count": len(entries), "users_count": 1,
                "duration": sum(TRACKS[e["id"]]["duration"] for e in entries),
                "published_from": None, "published_to": None, "timestamp_position": out["updated_at"],
                "images": covers, "images150": [c.replace("_230.", "_150.") for c in covers],
                "images300": [c.replace("_230.", "_300.") for c in covers],
                "image_rectangle": [q_image("playlists", playlist_id, "rectangle")],
                "image_rectangle_mini": [q_image("playlists", playlist_id, "rectangle_mini")],
                "featured_artists": [], "stores": ["US-en"]})
    if with_tracks:
        items = []
        for e in entries:
            item = q_track(e["id"])
            item["playlist_track_id"] = e["playlist_track_id"]
            item["created_at"] = e["created_at"]
            items.append(item)
        chunk, limit, offset = page(items, req, 50)
        out["tracks"] = {"offset": offset, "limit": limit, "total": len(items), "items": chunk}
    return out


def q_user():
    return {"id": QOBUZ_ACCOUNT["id"], "login": QOBUZ_ACCOUNT["login"]}


def q_page(items, req, default_limit=50):
    chunk, limit, offset = page(items, req, default_limit)
    return {"offset": offset, "limit": limit, "total": len(items), "items": chunk}


def qobuz(req):
    prefix = "/api.json/0.2/"
    if not req.path.startswith(prefix):
        return qobuz_error(404, "No route")
    endpoint = req.path[len(prefix):].strip().strip("/")
    if not req.get("app_id"):
        return qobuz_error(400, "Invalid or missing app_id parameter")
    token = req.get("user_auth_token") or req.headers.get("X-User-Auth-Token") or ""
    if token in ("", "null"):
        token = None
    elif token != QOBUZ_ACCOUNT["user_auth_token"]:
        return qobuz_error(401, "User authentication is required.")

    if endpoint == "user/login":
        return qobuz_login(req)
    public = QOBUZ_PUBLIC.get(endpoint)
    if public:
        return public(req)
    private = QOBUZ_PRIVATE.get(endpoint)
    if private:
        if token is None:
            return qobuz_error(401, "User authentication is required.")
        return private(req)
    return qobuz_error(400, "Unknown method %s" % endpoint)


def qobuz_login(req):
    name = req.get("username") or req.get("email")
    if name not in (QOBUZ_ACCOUNT["username"], QOBUZ_ACCOUNT["login"]) or req.get("password") != QOBUZ_ACCOUNT["password"]:
        return qobuz_error(401, "Invalid username (email) or password")
    return json_reply({"user": {
        "id": QOBUZ_ACCOUNT["id"], "publicId": "qobuz:user:%s" % item_uuid("qobuz-user", QOBUZ_ACCOUNT["id"])[:12],
        "email": QOBUZ_ACCOUNT["username"], "login": QOBUZ_ACCOUNT["login"],
        "firstname": QOBUZ_ACCOUNT["display_name"].split()[0], "lastname": QOBUZ_ACCOUNT["display_name"].split()[-1],
        "display_name": QOBUZ_ACCOUNT["display_name"], "country_code": QOBUZ_ACCOUNT["country_code"],
        "language_code": "en", "zone": QOBUZ_ACCOUNT["country_code"], "store": "US-en", "country": QOBUZ_ACCOUNT["country_code"],
        "avatar": q_image("users", QOBUZ_ACCOUNT["id"], "avatar"), "genre": "male", "age": 30,
        "creation_date": "2020-01-01",
        "credential": {"id": 1, "label": "Studio", "description": "Qobuz Studio",
                       "parameters": {"lossy_streaming": True, "lossless_streaming": True, "hires_streaming": True,
                                      "hires_purchases_streaming": True, "mobile_streaming": True,
                                      "offline_streaming": True, "included_format_group_ids": [1, 2, 3, 4],
                                      "label": "Studio", "short_label": "Studio", "source": "subscription"}},
        "subscription": {"offer": "studio", "periodicity": "monthly", "start_date": "2020-01-01",
                         "end_date": "2099-12-31", "is_canceled": False}},
        "user_auth_token": QOBUZ_ACCOUNT["user_auth_token"]})


def q_genre_filter(req):
    ids = {to_int(v) for v in (req.ids("genre_ids") or req.ids("genre_id"))}
    return {GENRES_BY_QOBUZ_ID[i]["path"] for i in ids if i in GENRES_BY_QOBUZ_ID} if ids else None


def qobuz_genre_list(req):
    if req.get("parent_id"):
        items = []
    else:
        items = [q_genre(g["path"]) for g in CATALOG["genres"]]
    return json_reply({"genres": q_page(items, req), "parent": None})


def qobuz_album_get(req):
    album_id = to_int(req.get("album_id"))
    if album_id not in ALBUMS:
        return qobuz_error(404, "No result matching given argument")
    return json_reply(q_album(album_id, with_tracks=True, req=req))


def qobuz_track_get(req):
    track_id = to_int(req.get("track_id"))
    if track_id not in TRACKS:
        return qobuz_error(404, "No result matching given argument")
    return json_reply(q_track(track_id))


def qobuz_artist_get(req):
    artist_id = to_int(req.get("artist_id"))
    if artist_id not in ARTISTS:
        return qobuz_error(404, "No result matching given argument")
    artist = ARTISTS[artist_id]
    albums = sorted((a for a in CATALOG["albums"] if a["artist"] == artist_id), key=lambda a: a["released"], reverse=True)
    out = {"id": artist_id, "name": artist["name"], "slug": slug(artist["name"]), "albums_count": len(albums),
           "albums_as_primary_artist_count": len(albums), "albums_as_primary_composer_count": len(albums),
           "image": q_artist_image(artist), "picture": q_image("artists", artist_id, "large"),
           "biography": {"summary": artist["bio"], "content": artist["bio"], "source": "Qobuz", "language": "en"},
           "similar_artist_ids": [a for a in ARTISTS if a != artist_id][:3], "information": None}
    extra = [e.strip() for e in (req.get("extra") or "").split(",")]
    if "albums" in extra:
        out["albums"] = q_page([q_album(a["id"]) for a in albums], req, 25)
    if "tracks" in extra or "tracks_appears_on" in extra:
        out["tracks"] = q_page([q_track(t["id"]) for a in albums for t in a["tracks"]], req, 25)
    return json_reply(out)


def qobuz_search(kind):
    def handler(req):
        query = req.get("query", "")
        if kind == "albums":
            items = [q_album(a["id"]) for a in CATALOG["albums"] if matches(query, a["title"], ARTISTS[a["artist"]]["name"])]
        elif kind == "tracks":
            items = [q_track(t) for t in TRACKS if matches(query, *track_search_text(t))]
        elif kind == "artists":
            items = [dict(q_artist_ref(a), image=q_artist_image(a), picture=q_image("artists", a["id"], "large"))
                     for a in CATALOG["artists"] if matches(query, a["name"])]
        else:
            items = [q_playlist(p["qobuz_id"]) for p in CATALOG["playlists"] if matches(query, p["title"], p["description"])]
        return json_reply({"query": query, kind: q_page(items, req)})
    return handler


def qobuz_album_featured(req):
    featured = CATALOG["qobuz"]["featured_albums"]
    ids = featured.get(req.get("type") or "")
    if ids is None:
        ids = [a["id"] for a in sorted(CATALOG["albums"], key=lambda a: a["released"], reverse=True)]
    genres = q_genre_filter(req)
    if genres is not None:
        ids = [i for i in ids if ALBUMS[i]["genre"] in genres]
    return json_reply({"albums": q_page([q_album(i) for i in ids], req)})


def qobuz_playlist_featured(req):
    playlists = sorted(CATALOG["playlists"], key=lambda p: p["created"], reverse=True)
    if req.get("type") == "editor-picks":
        playlists = [p for p in playlists if p["type"] == "EDITORIAL"]
    genres = q_genre_filter(req)
    if genres is not None:
        playlists = [p for p in playlists if p["genre"] in genres]
    tags = set(req.ids("tags"))
    if tags:
        playlists = [p for p in playlists if tags & set(p["tags"])]
    return json_reply({"playlists": q_page([q_playlist(p["qobuz_id"]) for p in playlists], req)})


def qobuz_playlist_tags(req):
    return json_reply({"tags": [q_tag(t["slug"]) for t in CATALOG["qobuz"]["playlist_tags"]]})


def qobuz_playlist_get(req):
    playlist_id = to_int(req.get("playlist_id"))
    if q_playlist_entries(playlist_id) is None:
        return qobuz_error(404, "No result matching given argument")
    extra = [e.strip() for e in (req.get("extra") or "").split(",")]
    out = q_playlist(playlist_id, req, with_tracks="tracks" in extra)
    if "subscribers" in extra:
        subscribed = any(s["id"] == playlist_id for s in STATE["qobuz"]["subscriptions"])
        out["subscribers"] = {"offset": 0, "limit": 50, "total": 1 if subscribed else 0,
                              "items": [{"id": QOBUZ_ACCOUNT["id"], "name": QOBUZ_ACCOUNT["login"]}] if subscribed else []}
    return json_reply(out)


QOBUZ_FAVORITE_PARAMS = (("tracks", "track_ids", TRACKS), ("albums", "album_ids", ALBUMS), ("artists", "artist_ids", ARTISTS))


def qobuz_favorite_change(create):
    def handler(req):
        changes = []
        for kind, param, known in QOBUZ_FAVORITE_PARAMS:
            ids = [to_int(v.strip()) for v in req.ids(param)]
            if any(i not in known for i in ids):
                return qobuz_error(404, "No result matching given argument")
            changes.append((kind, ids))
        if not any(ids for _, ids in changes):
            return qobuz_error(400, "Missing track_ids, album_ids or artist_ids parameter")
        favorites = STATE["qobuz"]["favorites"]
        for kind, ids in changes:
            if create:
                have = {e["id"] for e in favorites[kind]}
                favorites[kind].extend({"id": i, "favorited_at": int(time.time())} for i in ids if i not in have)
            else:
                favorites[kind] = [e for e in favorites[kind] if e["id"] not in ids]
        save_state()
        return json_reply({"status": "success"})
    return handler


def qobuz_favorite_status(req):
    kind = (req.get("type") or "").rstrip("s") + "s"
    if kind not in STATE["qobuz"]["favorites"]:
        return qobuz_error(400, "Invalid type parameter")
    item = to_int(req.get("item_id"))
    return json_reply({"status": any(e["id"] == item for e in STATE["qobuz"]["favorites"][kind])})


def qobuz_user_favorites(req):
    favorites = STATE["qobuz"]["favorites"]
    wanted = req.get("type")
    out = {"user": q_user()}
    newest_first = lambda entries: sorted(entries, key=lambda e: e["favorited_at"], reverse=True)
    if wanted in (None, "", "tracks"):
        out["tracks"] = q_page([dict(q_track(e["id"]), favorited_at=e["favorited_at"]) for e in newest_first(favorites["tracks"])], req)
    if wanted in (None, "", "albums"):
        out["albums"] = q_page([dict(q_album(e["id"]), favorited_at=e["favorited_at"]) for e in newest_first(favorites["albums"])], req)
    if wanted in (None, "", "artists"):
        out["artists"] = q_page([dict(q_artist_ref(ARTISTS[e["id"]]), image=q_artist_image(ARTISTS[e["id"]]),
                                      favorited_at=e["favorited_at"]) for e in newest_first(favorites["artists"])], req)
    return json_reply(out)


def qobuz_user_playlists(req):
    owned = [{"id": p["id"], "position": p["position"], "updated_at": p["updated_at"]} for p in STATE["qobuz"]["playlists"]]
    start = len(owned)
    subscribed = [{"id": s["id"], "position": start + n, "updated_at": s["subscribed_at"]}
                  for n, s in enumerate(STATE["qobuz"]["subscriptions"]) if s["id"] in PLAYLISTS_BY_QOBUZ_ID]
    entries = owned + subscribed
    key = "updated_at" if req.get("sort") == "updated_at" else "position"
    entries.sort(key=lambda e: e[key], reverse=(req.get("order") or "asc").lower() == "desc")
    items = []
    for e in entries:
        item = q_playlist(e["id"])
        item["position"] = e["position"]
        items.append(item)
    return json_reply({"user": q_user(), "playlists": q_page(items, req, 500)})


def qobuz_playlist_create(req):
    name = (req.get("name") or "").strip()
    if not name:
        return qobuz_error(400, "Missing name parameter")
    q = STATE["qobuz"]
    playlist_id = q["next_playlist_id"]
    q["next_playlist_id"] += 1
    stamp = int(time.time())
    q["playlists"].append({"id": playlist_id, "name": name, "description": req.get("description") or "",
                           "created_at": stamp, "updated_at": stamp,
                           "position": max([p["position"] for p in q["playlists"]] + [-1]) + 1, "tracks": []})
    save_state()
    return json_reply(q_playlist(playlist_id))


def q_owned_playlist(req):
    playlist_id = to_int(req.get("playlist_id"))
    if q_playlist_entries(playlist_id) is None:
        return None, qobuz_error(404, "No result matching given argument")
    playlist = q_user_playlist(playlist_id)
    if playlist is None:
        return None, qobuz_error(403, "You are not the owner of this playlist")
    return playlist, None


def qobuz_playlist_delete(req):
    playlist, error = q_owned_playlist(req)
    if error:
        return error
    STATE["qobuz"]["playlists"].remove(playlist)
    save_state()
    return json_reply({"status": "success"})


def qobuz_playlist_update(req):
    playlist, error = q_owned_playlist(req)
    if error:
        return error
    if req.get("name"):
        playlist["name"] = req.get("name")
    if req.get("description") is not None:
        playlist["description"] = req.get("description")
    playlist["updated_at"] = int(time.time())
    save_state()
    return json_reply(q_playlist(playlist["id"]))


def qobuz_playlist_add_tracks(req):
    playlist, error = q_owned_playlist(req)
    if error:
        return error
    ids = [to_int(v.strip()) for v in req.ids("track_ids")]
    if not ids or any(i not in TRACKS for i in ids):
        return qobuz_error(404, "No result matching given argument")
    q = STATE["qobuz"]
    stamp = int(time.time())
    for i in ids:
        playlist["tracks"].append({"id": i, "playlist_track_id": q["next_playlist_track_id"], "created_at": stamp})
        q["next_playlist_track_id"] += 1
    playlist["updated_at"] = stamp
    save_state()
    return json_reply(q_playlist(playlist["id"]))


def qobuz_playlist_delete_tracks(req):
    playlist, error = q_owned_playlist(req)
    if error:
        return error
    remove = {to_int(v.strip()) for v in req.ids("playlist_track_ids")}
    playlist["tracks"] = [t for t in playlist["tracks"] if t["playlist_track_id"] not in remove]
    playlist["updated_at"] = int(time.time())
    save_state()
    return json_reply(q_playlist(playlist["id"]))


def qobuz_subscription(subscribe):
    def handler(req):
        playlist_id = to_int(req.get("playlist_id"))
        if playlist_id not in PLAYLISTS_BY_QOBUZ_ID:
            return qobuz_error(404, "No result matching given argument")
        subs = [s for s in STATE["qobuz"]["subscriptions"] if s["id"] != playlist_id]
        if subscribe:
            subs.append({"id": playlist_id, "subscribed_at": int(time.time())})
        STATE["qobuz"]["subscriptions"] = subs
        save_state()
        return json_reply({"status": "success"})
    return handler


QOBUZ_PUBLIC = {
    "genre/list": qobuz_genre_list,
    "album/get": qobuz_album_get,
    "track/get": qobuz_track_get,
    "artist/get": qobuz_artist_get,
    "album/search": qobuz_search("albums"),
    "track/search": qobuz_search("tracks"),
    "artist/search": qobuz_search("artists"),
    "playlist/search": qobuz_search("playlists"),
    "album/getFeatured": qobuz_album_featured,
    "playlist/getFeatured": qobuz_playlist_featured,
    "playlist/getTags": qobuz_playlist_tags,
    "playlist/get": qobuz_playlist_get,
}
QOBUZ_PRIVATE = {
    "favorite/create": qobuz_favorite_change(True),
    "favorite/delete": qobuz_favorite_change(False),
    "favorite/status": qobuz_favorite_status,
    "favorite/getUserFavorites": qobuz_user_favorites,
    "playlist/getUserPlaylists": qobuz_user_playlists,
    "playlist/create": qobuz_playlist_create,
    "playlist/delete": qobuz_playlist_delete,
    "playlist/update": qobuz_playlist_update,
    "playlist/addTracks": qobuz_playlist_add_tracks,
    "playlist/deleteTracks": qobuz_playlist_delete_tracks,
    "playlist/subscribe": qobuz_subscription(True),
    "playlist/unsubscribe": qobuz_subscription(False),
}


# ---------------------------------------------------------------------------------------------
# vTuner

DIR_FIELDS = {"country": "Country", "location": "Region", "genre": "Subgenre", "language": "Lang",
              "podcast-location": "Region", "podcast-genre": "Subgenre"}


def v_name(entry, dlang):
    return entry.get(dlang) or entry["eng"]


def v_dir(name, query, number):
    return {"Id": number, "Name": name, "Type": "dir", "Url": VTUNER_BASE + "/dir?" + urlencode(query)}


def v_station(station_id, detail=False):
    station = STATIONS[station_id]
    out = {k: station[k] for k in ("Id", "Name", "Description", "Subgenre", "Codec", "Bitrate", "Website",
                                     "Lang", "Country", "City")}
    out.update({"Type": "station", "Logo": VTUNER_BASE + "/logo/%d.png" % station_id,
                "IsFavorite": station_id in STATE["vtuner"]["favorites"],
                "Url": STREAM_BASE + "%d.wav" % station_id if detail else VTUNER_BASE + "/station/get?id=%d" % station_id})
    return out


def v_podcast(podcast_id):
    podcast = PODCASTS[podcast_id]
    return {"Id": podcast_id, "Name": podcast["Name"], "Description": podcast["Description"], "Type": "podcast",
            "Subgenre": podcast["Subgenre"], "Lang": podcast["Lang"], "Country": podcast["Country"],
            "Logo": VTUNER_BASE + "/logo/%d.png" % podcast_id,
            "IsFavorite": podcast_id in STATE["vtuner"]["favorites"],
            "Url": VTUNER_BASE + "/podcast/episodes?id=%d" % podcast_id}


def v_episode(episode_id):
    episode = EPISODES[episode_id]
    return {"Id": episode_id, "Name": episode["Name"], "Description": episode["Description"], "Type": "episode",
            "Logo": VTUNER_BASE + "/logo/%d.png" % episode["podcast"], "IsFavorite": False,
            "Url": STREAM_BASE + "%d.wav" % episode_id}


def v_list(items, req, empty_message):
    chunk, _, _ = page(items, req, 50)
    if not chunk:
        chunk = [{"Id": 0, "Name": "", "Type": "message", "Message": empty_message}]
    return json_reply({"Total": len(items), "Data": chunk})


def blowfish(data, decrypt=False):
    """Blowfish-CBC without padding under the key and IV of the app's token library stand-in
    (stubs/native/vtuner.c), by openssl (Blowfish is in its legacy provider)."""
    command = ["openssl", "enc", "-bf-cbc", "-K", b"stand-in-vtuner!".hex(), "-iv", b"stub-iv!".hex(), "-nopad",
               "-provider", "legacy", "-provider", "default"] + (["-d"] if decrypt else [])
    return subprocess.run(command, input=data, capture_output=True, check=True).stdout


VTUNER_TOKEN = blowfish(VTUNER["token"].encode()).hex()


def v_device(req):
    """The device MAC a credential (mac=) names, else None. The app's token library deciphers the
    home list's token, puts the MAC (12 hex digits) before it, pads with "0" to a multiple of 16
    and enciphers that: hex of Blowfish-CBC."""
    try:
        text = blowfish(bytes.fromhex(req.get("mac") or ""), decrypt=True).decode("latin-1")
    except (ValueError, subprocess.CalledProcessError):
        return None
    m = re.fullmatch(r"([0-9A-Fa-f]{12})%s0*" % re.escape(VTUNER["token"]), text)
    return m.group(1) if m and len(text) % 16 == 0 else None


def vtuner(req):
    path = req.path.rstrip("/") or "/"
    dlang = req.get("dlang") or "eng"
    if path == "/" and req.method == "GET":
        data = [{"Id": 0, "Name": "token", "Type": "token", "Message": VTUNER_TOKEN}]
        data += [v_dir(v_name(h, dlang), {"id": h["id"]}, n) for n, h in enumerate(VTUNER["home"], 1)]
        return json_reply({"Total": len(data), "Data": data})
    if path.startswith("/logo/"):
        return png_reply()
    if v_device(req) is None:
        return json_reply({"Total": 0, "Data": [{"Id": 0, "Name": "", "Type": "message", "Message": "Invalid mac"}]}, 403)
    if path == "/dir":
        return vtuner_dir(req)
    if path == "/station/get":
        station_id = to_int(req.get("id"))
        if station_id not in STATIONS:
            return json_reply({"Id": 0, "Name": "", "Type": "message", "Message": "Station not found"}, 404)
        return json_reply(v_station(station_id, detail=True))
    if path == "/podcast/episodes":
        podcast_id = to_int(req.get("id"))
        if podcast_id not in PODCASTS:
            return v_list([], req, "Podcast not found")
        return v_list([v_episode(e["Id"]) for e in PODCASTS[podcast_id]["episodes"]], req, "No episodes")
    if path == "/station/search":
        query = req.get("query", "")
        items = [v_station(s["Id"]) for s in VTUNER["stations"]
                 if matches(query, s["Name"], s["Description"], s["Subgenre"], s["Country"], s["City"], s["Lang"])]
        items += [v_podcast(p["Id"]) for p in VTUNER["podcasts"]
                  if matches(query, p["Name"], p["Description"], p["Subgenre"], p["Country"], p["Lang"])]
        return v_list(items, req, "No results")
    if path == "/station/favorites":
        return vtuner_favorites(req)
    return not_found()


def vtuner_dir(req):
    dir_id = req.get("id") or ""
    value = req.get("value")
    if dir_id in ("recommended", "discovery"):
        return v_list([v_station(s) for s in VTUNER[dir_id]], req, "No stations")
    field = DIR_FIELDS.get(dir_id)
    if field is None:
        return v_list([], req, "Directory not found")
    source = VTUNER["podcasts"] if dir_id.startswith("podcast") else VTUNER["stations"]
    if value is None:
        values = sorted({entry[field] for entry in source})
        return v_list([v_dir(v, {"id": dir_id, "value": v}, n) for n, v in enumerate(values, 1)], req, "Empty")
    if dir_id.startswith("podcast"):
        return v_list([v_podcast(p["Id"]) for p in source if p[field] == value], req, "No podcasts")
    return v_list([v_station(s["Id"]) for s in source if s[field] == value], req, "No stations")


def vtuner_favorites(req):
    favorites = STATE["vtuner"]["favorites"]
    if req.method == "GET":
        items = [v_station(i) if i in STATIONS else v_podcast(i) for i in favorites if i in STATIONS or i in PODCASTS]
        return v_list(items, req, "No favorites")
    item = to_int(req.get("id"))
    if item not in STATIONS and item not in PODCASTS:
        return json_reply({"Status": "error", "Message": "Unknown id"}, 404)
    if req.method == "POST" and item not in favorites:
        favorites.append(item)
    elif req.method == "DELETE" and item in favorites:
        favorites.remove(item)
    save_state()
    return json_reply({})


# ---------------------------------------------------------------------------------------------
# Last.fm, MusicBrainz, fanart.tv

def lastfm(req):
    if req.path.rstrip("/") != "/2.0":
        return not_found()
    if not req.get("api_key"):
        return json_reply({"error": 10, "message": "Invalid API key - You must be granted a valid key by last.fm"}, 403)
    if (req.get("method") or "").lower() != "album.getinfo":
        return json_reply({"error": 3, "message": "Invalid Method - No method with that name in this package"}, 400)
    name = (req.get("album") or "").lower()
    artist_name = (req.get("artist") or "").lower()
    for album in CATALOG["albums"]:
        artist = ARTISTS[album["artist"]]
        if album["title"].lower() == name and artist["name"].lower() == artist_name:
            key = hashlib.md5(("lastfm-%d" % album["id"]).encode()).hexdigest()
            sizes = (("small", "34s"), ("medium", "64s"), ("large", "174s"), ("extralarge", "300x300"), ("mega", "300x300"), ("", "300x300"))
            return json_reply({"album": {
                "name": album["title"], "artist": artist["name"], "mbid": item_uuid("mb-album", album["id"]),
                "url": "https://www.last.fm/music/%s/%s" % (quote(artist["name"]), quote(album["title"])),
                "image": [{"#text": "https://lastfm.freetls.fastly.net/i/u/%s/%s.png" % (path, key), "size": size}
                          for size, path in sizes],
                "listeners": "1000", "playcount": "5000",
                "tracks": {"track": [{"name": t["title"], "duration": t["duration"], "@attr": {"rank": n},
                                      "url": "https://www.last.fm/music/%s/_/%s" % (quote(artist["name"]), quote(t["title"])),
                                      "streamable": {"#text": "0", "fulltrack": "0"},
                                      "artist": {"name": artist["name"], "mbid": artist["mbid"],
                                                 "url": "https://www.last.fm/music/%s" % quote(artist["name"])}}
                                     for n, t in enumerate(album["tracks"], 1)]},
                "tags": {"tag": [{"name": GENRES[album["genre"]]["name"].lower(),
                                  "url": "https://www.last.fm/tag/%s" % album["genre"]}]}}})
    for album in LIBRARY["albums"]:
        if album["title"].lower() == name and album["artist"].lower() == artist_name:
            key = hashlib.md5(("lastfm-%s" % album["title"]).encode()).hexdigest()
            return json_reply({"album": {
                "name": album["title"], "artist": album["artist"],
                "image": [{"#text": "https://lastfm.freetls.fastly.net/i/u/%s/%s.png" % (path, key), "size": size}
                          for size, path in (("small", "34s"), ("medium", "64s"), ("large", "174s"),
                                             ("extralarge", "300x300"), ("mega", "300x300"))]}})
    return json_reply({"error": 6, "message": "Album not found", "links": []}, 404)


def musicbrainz(req):
    if req.path.rstrip("/") != "/ws/2/artist":
        return not_found()
    query = req.get("query") or ""
    found = [a for a in CATALOG["artists"] + LIBRARY["artists"] if matches(query, a["name"])]
    chunk, _, offset = page(found, req, 25)
    return json_reply({"created": now_iso(), "count": len(found), "offset": offset,
                       "artists": [{"id": a["mbid"], "type": a["type"], "score": 100, "name": a["name"],
                                    "sort-name": a["name"], "country": a["country"]} for a in chunk]})


def fanart(req):
    m = re.fullmatch(r"/v3/music/([0-9a-f-]+)", req.path.rstrip("/"))
    if not m:
        return not_found()
    if not req.get("api_key"):
        return json_reply({"status": "error", "error message": "Invalid API key"}, 401)
    artist = next((a for a in CATALOG["artists"] + LIBRARY["artists"] if a["mbid"] == m.group(1)), None)
    if artist is None:
        return json_reply({"status": "error", "error message": "Not found"}, 404)
    base = "https://assets.fanart.tv/fanart/music/%s/" % artist["mbid"]
    return json_reply({"name": artist["name"], "mbid_id": artist["mbid"],
                       "artistthumb": [{"id": str(artist["id"]), "url": base + "artistthumb/%s.jpg" % slug(artist["name"]),
                                        "likes": "3"}],
                       "artistbackground": [{"id": str(artist["id"] + 1000),
                                             "url": base + "artistbackground/%s.jpg" % slug(artist["name"]),
                                             "likes": "2"}]})


# ---------------------------------------------------------------------------------------------
# Vendor hosts

def vendor_update(req):
    path = req.path
    if path == "/image/new.php":
        return firmware_check(req)
    if path.startswith("/image/firmware/"):
        return reply(200, make_firmware(path), "application/octet-stream")
    return not_found()


def firmware_check(req):
    current = req.get("ver") or ""
    try:
        sys_info = json.loads(req.get("sys") or "{}")
    except ValueError:
        sys_info = {}
    model = sys_info.get("model") or ""
    setting = STATE["firmware"]
    if setting and (not setting.get("model") or setting["model"] == model):
        version = setting["version"]
    else:
        version = current
    name = "%s-%s.bin" % (slug(model) or "device", version)
    host = req.host or "update.example"
    return json_reply({"ver": version, "mcu_version": version,
                       "downloadurl": (setting or {}).get("downloadurl") or "http://%s/image/firmware/%s" % (host, name),
                       "size": str((setting or {}).get("size") or VENDOR["firmware"]["size"]),
                       "time": int((setting or {}).get("time") or VENDOR["firmware"]["time"])})


def vendor_www(req):
    m = re.fullmatch(r"/pdf/([A-Za-z0-9_]+)\.pdf", req.path)
    if m:
        return reply(200, make_pdf(m.group(1).replace("_", " ")), "application/pdf")
    return not_found()


def vendor_site(req):
    m = re.fullmatch(r"/app/(\w+)_Changelog_(CN|EN)\.json", req.path)
    if m:
        entries = VENDOR["changelogs"].get(m.group(1))
        if entries is None:
            return not_found()
        return json_reply([{"firmware_version": e["firmware_version"], "mcu_version": e["mcu_version"],
                            "log": e[m.group(2)]} for e in entries])
    if req.path == "/api/tutorial":
        lang = "zh-CN" if req.get("lang") == "zh-CN" else "en"
        limit = max(req.int("limit", 20), 1)
        number = max(req.int("page", 1), 1)
        chunk = VENDOR["tutorials"][(number - 1) * limit:number * limit]
        return json_reply({"page": number, "limit": limit, "total": len(VENDOR["tutorials"]),
                           "items": [{"title": t[lang], "url": "https://www.vendor-site.example/video/%s.html" % t["slug"]}
                                     for t in chunk]})
    m = re.fullmatch(r"/video/([\w-]+)\.html", req.path)
    if m:
        tutorial = next((t for t in VENDOR["tutorials"] if t["slug"] == m.group(1)), None)
        if tutorial:
            return html_reply("<!DOCTYPE html><html><body><h1>%s</h1></body></html>" % escape(tutorial["en"]))
    return not_found()


# ---------------------------------------------------------------------------------------------
# Control calls

def control(req):
    global STATE
    path = req.path.rstrip("/")
    if path.startswith("/__stub/stream/"):
        return reply(200, WAV, "audio/wav")
    if path == "/__stub/state" and req.method == "GET":
        return json_reply(STATE)
    if path == "/__stub/reset" and req.method == "POST":
        STATE = initial_state()
        save_state()
        return json_reply({"status": "ok"})
    if path == "/__stub/firmware":
        if req.method == "GET":
            return json_reply(STATE["firmware"])
        if req.method in ("POST", "PUT", "DELETE"):
            version = (req.get("version") or "").strip() if req.method != "DELETE" else ""
            if version:
                setting = {"version": version}
                for key in ("model", "downloadurl", "size", "time"):
                    if req.get(key) not in (None, ""):
                        setting[key] = req.get(key)
                STATE["firmware"] = setting
            else:
                STATE["firmware"] = None
            save_state()
            return json_reply(STATE["firmware"])
    if path == "/__stub/tidal/expire" and req.method == "POST":
        STATE["tidal"]["access_tokens"] = []
        save_state()
        return json_reply({"status": "ok"})
    return not_found()


def crash_report(req):
    return reply(200)


ROUTES = {
    "api.tidal.com": tidal_api,
    "auth.tidal.com": tidal_auth,
    "login.tidal.com": tidal_login,
    "tidal.com": tidal_site,
    "www.qobuz.com": qobuz,
    "mtrxaudio.vtuner.com": vtuner,
    "ws.audioscrobbler.com": lastfm,
    "musicbrainz.org": musicbrainz,
    "webservice.fanart.tv": fanart,
    "www.vendor.example": vendor_www,
    "www.vendor-site.example": vendor_site,
}
ROUTES.update({h: vendor_update for h in UPDATE_HOSTS})
ROUTES.update({h: lambda req: png_reply() for h in IMAGE_HOSTS})
ROUTES.update({h: crash_report for h in CRASH_REPORT_HOSTS})


# ---------------------------------------------------------------------------------------------
# HTTP server

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "ma-remote-web-stand-in"

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return body
                body += self.rfile.read(size)
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def dispatch(self, method):
        body = self.read_body()
        host = (self.headers.get("Host") or "").split(":")[0].lower().rstrip(".")
        parts = urlsplit(self.path)
        params = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        ctype = (self.headers.get("Content-Type") or "").lower()
        if body and ctype.startswith("application/x-www-form-urlencoded"):
            params.update({k: v[0] for k, v in parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True).items()})
        elif body and ctype.startswith("application/json"):
            try:
                data = json.loads(body)
                if isinstance(data, dict):
                    params.update({k: v if isinstance(v, str) or v is None else str(v) for k, v in data.items()})
            except ValueError:
                pass
        req = Request(method, host, unquote(parts.path), params, self.headers, body)
        route = control if req.path.startswith("/__stub/") else ROUTES.get(host)
        try:
            with LOCK:
                status, content_type, payload, headers = route(req) if route else not_found()
        except Exception as e:  # a fault in a stand-in answers 500 instead of dropping the connection
            self.log_error("%s %s: %r", host, self.path, e)
            status, content_type, payload, headers = reply(500, b"Internal Server Error")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        for k, v in headers.items():
            self.send_header(k, v)
        self.end_headers()
        if method != "HEAD":
            self.wfile.write(payload)

    def do_GET(self):
        self.dispatch("GET")

    def do_HEAD(self):
        self.dispatch("HEAD")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def do_DELETE(self):
        self.dispatch("DELETE")

    def log_message(self, fmt, *args):
        host = self.headers.get("Host") if getattr(self, "headers", None) else "-"
        sys.stderr.write("%s %s %s\n" % (self.log_date_time_string(), host, fmt % args))


class Server(ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True


def main():
    load_state()
    http = Server(("127.0.0.1", 80), Handler)
    https = Server(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(WORK, "cert.pem"), os.path.join(WORK, "key.pem"))
    https.socket = context.wrap_socket(https.socket, server_side=True, do_handshake_on_connect=False)
    threading.Thread(target=http.serve_forever, daemon=True).start()
    https.serve_forever()


if __name__ == "__main__":
    main()
