/*
 * Builds MPD protocol command sequences for playback, queue editing and library queries, and hands
 * them to shared connection singletons. Each method clears the commentList of the MPDConnection
 * singleton (AlbumSocket for album lookups), appends command strings in the order the server
 * should run them, then calls connectToServer, so the list must be complete before that call.
 * Methods that replace or start the queue wrap their commands in command_list_begin and
 * command_list_end. When SystemUtils.isDevicesElement1 is false, those methods first send an
 * mpd-play message through MadsSingleSocket and queue the same MPD commands 300 ms later on the
 * main thread handler.
 */
package com.lorvatix.ma_remote.mpd;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.List;

/**
 * Holds only static methods and no fields; all shared state lives in the commentList of the
 * MPDConnection and AlbumSocket singletons, so calls from different screens write into the same
 * list.
 */
public class MPDControl {

    /**
     * Play the all Track of album.
     */
    public static void playAllTrack(Context mContext, String mAlbum) {
        // Both branches build the same command list; they differ only in whether an mpd-play
        // message goes out first and the MPD commands wait 300 ms behind it.
        if(SystemUtils.isDevicesElement1(mContext)){
            // The list is shared by every method in this class, so it is emptied first; otherwise
            // commands queued by an earlier call would still sit ahead of these.
            MPDConnection.getInstance(mContext).commentList.clear();
            // In the MPD protocol, commands between command_list_begin and command_list_end are
            // sent as one batch, and the server answers once for the whole group.
            MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
            // Emptying the queue before adding the album puts its first track at position 0, which
            // is what the play-index-0 command below relies on.
            MPDConnection.getInstance(mContext).commentList.add("clear");
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ALBUM(mAlbum));
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
            MPDConnection.getInstance(mContext).commentList.add("command_list_end");
            // connectToServer is called only after the list is fully built, because it is the step
            // that consumes commentList.
            MPDConnection.getInstance(mContext).connectToServer();
        }else{
            // The mpd-play message is sent right away, and the MPD commands below are not built
            // until the delay expires.
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            // The lambda captures mContext and mAlbum and looks the singleton up again when it
            // runs 300 ms later on the main thread, so the list is filled at that moment rather
            // than now.
            ThreadUtils.getMainHandler().postDelayed(() -> {
                MPDConnection.getInstance(mContext).commentList.clear();
                MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
                MPDConnection.getInstance(mContext).commentList.add("clear");
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ALBUM(mAlbum));
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
                MPDConnection.getInstance(mContext).commentList.add("command_list_end");
                MPDConnection.getInstance(mContext).connectToServer();
            }, 300);
        }
    }

    /**
     * Random play the all Track of album.
     */
    public static void playRandomAllTrack(Context mContext, String mAlbum) {
        if(SystemUtils.isDevicesElement1(mContext)){
            MPDConnection.getInstance(mContext).commentList.clear();
            MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
            MPDConnection.getInstance(mContext).commentList.add("clear");
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ALBUM(mAlbum));
            // shuffle must come after findadd, since it only reorders what is already in the
            // queue; playing index 0 afterwards then starts from whichever track the shuffle
            // placed first.
            MPDConnection.getInstance(mContext).commentList.add("shuffle");
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
            MPDConnection.getInstance(mContext).commentList.add("command_list_end");
            MPDConnection.getInstance(mContext).connectToServer();
        }else{
            // Same delayed path as playAllTrack, with the extra shuffle step inside the batch.
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            ThreadUtils.getMainHandler().postDelayed(() -> {
                MPDConnection.getInstance(mContext).commentList.clear();
                MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
                MPDConnection.getInstance(mContext).commentList.add("clear");
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ALBUM(mAlbum));
                MPDConnection.getInstance(mContext).commentList.add("shuffle");
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
                MPDConnection.getInstance(mContext).commentList.add("command_list_end");
                MPDConnection.getInstance(mContext).connectToServer();
            }, 300);
        }
    }

    /**
     * Clear playlist.
     */
    public static void clearPlayList(Context mContext) {
        // A lone clear is sent without a command list wrapper, because a single command needs no
        // batching.
        MPDConnection.getInstance(mContext).commentList.clear();
        MPDConnection.getInstance(mContext).commentList.add("clear");
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Add a song at the end of the playlist
     */
    public static void addToEndPlayList(Context mContext, String mTrackFile){
        MPDConnection.getInstance(mContext).commentList.clear();
        // Only appends; the queue is not cleared and no play command is sent, so current playback
        // carries on unchanged.
        MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_PLAYLIST_END(mTrackFile));
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Add songs right after the current one
     */
    public static void nextSong(Context mContext, List<MpdAlbumDetailBean> mTrackDetails){
        // Stays 0 when MainApplication.getStats() is null, so with no status available the tracks
        // are inserted at the head of the queue.
        int mPosition = 0;
        if(MainApplication.getStats() != null){
            // Any state other than the exact string "stop" (for example play or pause) counts as
            // having a current song to insert after.
            if(!MainApplication.getStats().getState().equals("stop")){
                // Example: with the current song at index 4, the first new track goes to position
                // 5, directly after it.
                mPosition = MainApplication.getStats().getSong() + 1;
            }else{
                // When stopped there is no current song, so insertion starts at the queue length;
                // with 10 queued tracks the new ones land at 10, 11 and so on, which is the end of
                // the queue.
                mPosition = MainApplication.getStats().getPlaylistlength();
            }
        }
        MPDConnection.getInstance(mContext).commentList.clear();
        // A separate counter advances per track so each file gets the next consecutive position
        // and the input order is kept in the queue.
        int singPosition = mPosition;
        for (int i = 0; i < mTrackDetails.size(); i++) {
            // Example: mPosition 5 with three tracks yields add commands at positions 5, 6 and 7.
            // Each add is a separate command with no command list wrapper.
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE_AT_INDEX(mTrackDetails.get(i).getFile(), singPosition));
            singPosition ++;
        }
        // With an empty track list, connectToServer is still called with an empty commentList.
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Add a list of songs at the end of the playlist
     */
    public static void endSong(Context mContext, List<MpdAlbumDetailBean> mTrackFiles){
        MPDConnection.getInstance(mContext).commentList.clear();
        // One append command per track, in list order, so the queue receives them in the same
        // order as mTrackFiles.
        for (int i = 0; i < mTrackFiles.size(); i++) {
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_PLAYLIST_END(mTrackFiles.get(i).getFile()));
        }
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Get the track list of an album
     */
    public static void requestAlbumDetail(Context mContext, String mAlbum){
        MPDConnection.getInstance(mContext).commentList.clear();
        // Only requests the album's track list; no queue change is made here, and the reply is
        // handled by the connection code.
        MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_ALBUM_TRACKS(mAlbum));
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Get the album information
     */
    public static void requestAlbum(Context mContext, List<MpdAlbumBean> mAlbum){
        // Album lookups go through the AlbumSocket singleton and its own commentList, not
        // MPDConnection, so they do not overwrite a pending playback command list.
        AlbumSocket.getInstance(mContext).commentList.clear();
        for (int j = 0; j < mAlbum.size(); j++) {
            // One track request per album, queued in the same order as the mAlbum list.
            AlbumSocket.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_ALBUM_TRACKS(mAlbum.get(j).getAlbum()));
        }
        // Unlike MPDConnection, this connectToServer also receives the album list that the
        // requests were built from.
        AlbumSocket.getInstance(mContext).connectToServer(mAlbum);

    }

    /**
     * Play a single song
     */
    public static void playTrack(Context mContext, String mTrackPath, int mCount) {
        if(SystemUtils.isDevicesElement1(mContext)){
            MPDConnection.getInstance(mContext).commentList.clear();
            MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
            // The queue is not cleared here: the file is inserted at position mCount among the
            // existing entries.
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE_AT_INDEX(mTrackPath, mCount));
            // Playing the same index just used for insertion starts the newly placed track; for
            // example, mCount 3 inserts at 3 and then plays position 3.
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(mCount));
            MPDConnection.getInstance(mContext).commentList.add("command_list_end");
            MPDConnection.getInstance(mContext).connectToServer();
        }else{
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            ThreadUtils.getMainHandler().postDelayed(() -> {
                MPDConnection.getInstance(mContext).commentList.clear();
                MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE_AT_INDEX(mTrackPath, mCount));
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(mCount));
                MPDConnection.getInstance(mContext).commentList.add("command_list_end");
                MPDConnection.getInstance(mContext).connectToServer();
            }, 300);
        }

    }

    /**
     * Play the list of songs
     */
    public static void playTrackList(Context mContext, List<String> mTrackFiles){
        // Unlike the other play methods, this one has no isDevicesElement1 branch and never sends
        // the mpd-play message or waits.
        MPDConnection.getInstance(mContext).commentList.clear();
        MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
        MPDConnection.getInstance(mContext).commentList.add("clear");
        for (int i = 0; i < mTrackFiles.size(); i++) {
            // After the clear, file i is placed at index i, so three files go to positions 0, 1
            // and 2 in list order.
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE_AT_INDEX(mTrackFiles.get(i), i));
        }
        // Starts from the first file of the list; with an empty list the batch is just a clear
        // followed by this play command.
        MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
        MPDConnection.getInstance(mContext).commentList.add("command_list_end");
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Get the all folder details
     */
    public static void getAllFolderDetail(Context mContext, String mPath){
        MPDConnection.getInstance(mContext).commentList.clear();
        // A read-only folder query; the queue is not touched.
        MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_FILE_PATH_INFO(mPath));
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Replace the queue with all tracks of an artist and play
     */
    public static void getAllArtistsTracks(Context mContext, String mArtist){
        // Same two-path pattern as playAllTrack, with the queue filled by an artist search instead
        // of an album.
        if(SystemUtils.isDevicesElement1(mContext)){
            MPDConnection.getInstance(mContext).commentList.clear();
            MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
            MPDConnection.getInstance(mContext).commentList.add("clear");
            //search for artist and add the resulting songs to the end of the queue
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ARTIST(mArtist));
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
            MPDConnection.getInstance(mContext).commentList.add("command_list_end");
            MPDConnection.getInstance(mContext).connectToServer();
        }else{
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            ThreadUtils.getMainHandler().postDelayed(() -> {
                MPDConnection.getInstance(mContext).commentList.clear();
                MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
                MPDConnection.getInstance(mContext).commentList.add("clear");
                //search for artist and add the resulting songs to the end of the queue
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ARTIST(mArtist));
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
                MPDConnection.getInstance(mContext).commentList.add("command_list_end");
                MPDConnection.getInstance(mContext).connectToServer();
            }, 300);
        }

    }

    /**
     * Replace the queue with all tracks of an artist, shuffle and play
     */
    public static void getAllArtistsRandomTracks(Context mContext, String mArtist) {
        if(SystemUtils.isDevicesElement1(mContext)){
            MPDConnection.getInstance(mContext).commentList.clear();
            MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
            MPDConnection.getInstance(mContext).commentList.add("clear");
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ARTIST(mArtist));
            // Shuffle sits between the artist findadd and play 0, so playback begins at a random
            // track by that artist.
            MPDConnection.getInstance(mContext).commentList.add("shuffle");
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
            MPDConnection.getInstance(mContext).commentList.add("command_list_end");
            MPDConnection.getInstance(mContext).connectToServer();
        }else{
            // As in the other play methods, the MPD batch is built only after the 300 ms delay
            // that follows this message.
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            ThreadUtils.getMainHandler().postDelayed(() -> {
                MPDConnection.getInstance(mContext).commentList.clear();
                MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
                MPDConnection.getInstance(mContext).commentList.add("clear");
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_FINDADD_ARTIST(mArtist));
                MPDConnection.getInstance(mContext).commentList.add("shuffle");
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
                MPDConnection.getInstance(mContext).commentList.add("command_list_end");
                MPDConnection.getInstance(mContext).connectToServer();
            }, 300);
        }
    }

    /**
     * Get all the songs in the folder
     */
    public static void getFolderAllTrack(Context mContext, String mFolderPath) {
        MPDConnection.getInstance(mContext).commentList.clear();
        // Requests track-level information for the folder path, unlike getAllFolderDetail, which
        // uses the plain path info command.
        MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_FILE_PATH_TRACK_INFO(mFolderPath));
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Replace the queue with the given folder songs and play
     */
    public static void playAllFolder(Context mContext, List<MpdAlbumDetailBean> mDetailList){
        if(SystemUtils.isDevicesElement1(mContext)){
            MPDConnection.getInstance(mContext).commentList.clear();
            MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
            MPDConnection.getInstance(mContext).commentList.add("clear");
            for (int i = 0; i < mDetailList.size(); i++) {
                // Files are added without a position, so after the clear they fill the queue in
                // mDetailList order starting at 0.
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE(mDetailList.get(i).getFile()));
            }
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
            MPDConnection.getInstance(mContext).commentList.add("command_list_end");
            MPDConnection.getInstance(mContext).connectToServer();
        }else{
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            ThreadUtils.getMainHandler().postDelayed(() -> {
                // The delayed copy rebuilds the list from mDetailList when the handler fires, so
                // that list is read 300 ms after the call, not at call time.
                MPDConnection.getInstance(mContext).commentList.clear();
                MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
                MPDConnection.getInstance(mContext).commentList.add("clear");
                for (int i = 0; i < mDetailList.size(); i++) {
                    MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE(mDetailList.get(i).getFile()));
                }
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
                MPDConnection.getInstance(mContext).commentList.add("command_list_end");
                MPDConnection.getInstance(mContext).connectToServer();
            }, 300);
        }
    }

    /**
     * Replace the queue with the given folder songs, shuffle and play
     */
    public static void playAllFolderRandom(Context mContext, List<MpdAlbumDetailBean> mDetailList) {
        if(SystemUtils.isDevicesElement1(mContext)){
            MPDConnection.getInstance(mContext).commentList.clear();
            MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
            MPDConnection.getInstance(mContext).commentList.add("clear");
            for (int i = 0; i < mDetailList.size(); i++) {
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE(mDetailList.get(i).getFile()));
            }
            // Shuffle is placed after all the adds so it covers the whole folder before playback
            // starts at index 0.
            MPDConnection.getInstance(mContext).commentList.add("shuffle");
            MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
            MPDConnection.getInstance(mContext).commentList.add("command_list_end");
            MPDConnection.getInstance(mContext).connectToServer();
        }else{
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            ThreadUtils.getMainHandler().postDelayed(() -> {
                MPDConnection.getInstance(mContext).commentList.clear();
                MPDConnection.getInstance(mContext).commentList.add("command_list_begin");
                MPDConnection.getInstance(mContext).commentList.add("clear");
                for (int i = 0; i < mDetailList.size(); i++) {
                    MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_ADD_FILE(mDetailList.get(i).getFile()));
                }
                MPDConnection.getInstance(mContext).commentList.add("shuffle");
                MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0));
                MPDConnection.getInstance(mContext).commentList.add("command_list_end");
                MPDConnection.getInstance(mContext).connectToServer();
            }, 300);
        }
    }

    /**
     * Get my playlists
     */
    public static void getMyMusicDisplay(Context mContext) {
        MPDConnection.getInstance(mContext).commentList.clear();
        // listplaylists is the MPD command that lists stored playlists; it is sent as a raw string
        // with no arguments.
        MPDConnection.getInstance(mContext).commentList.add("listplaylists");
        MPDConnection.getInstance(mContext).connectToServer();
    }

    /**
     * Get my playlist details
     */
    public static void getMyMusicDisplayDetail(Context mContext, String mDisplayName) {
        MPDConnection.getInstance(mContext).commentList.clear();
        // The playlist name is passed to MPDCommands to build the command that fetches that saved
        // playlist's contents.
        MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_GET_SAVED_PLAYLIST(mDisplayName));
        MPDConnection.getInstance(mContext).connectToServer();
    }

}
