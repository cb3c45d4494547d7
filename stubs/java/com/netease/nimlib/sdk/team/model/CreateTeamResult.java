// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// outcome of TeamService.createTeam, carrying the new team.
package com.netease.nimlib.sdk.team.model;

public class CreateTeamResult {
    private final Team team;

    public CreateTeamResult(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }
}
