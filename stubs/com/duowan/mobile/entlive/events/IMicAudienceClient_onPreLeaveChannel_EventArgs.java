// Stand-in for the host's bus event: a request to leave the live room.
package com.duowan.mobile.entlive.events;

public class IMicAudienceClient_onPreLeaveChannel_EventArgs {
}
