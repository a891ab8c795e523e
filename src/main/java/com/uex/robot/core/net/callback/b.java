package com.uex.robot.core.net.callback;

public interface b extends IError {}
