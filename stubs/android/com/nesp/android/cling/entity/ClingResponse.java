// Stand-in for the Cling wrapper's ClingResponse: the answer to a control action (the callers read nothing from it).
package com.nesp.android.cling.entity;

public class ClingResponse {
}
