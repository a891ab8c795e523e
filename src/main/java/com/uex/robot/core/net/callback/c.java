package com.uex.robot.core.net.callback;

public interface c extends IFailure {}
