// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): the base of every answer.
package com.tencent.lbssearch.httpresponse;

/**
 * Empty in this stub; the real base object carries the service's status and message.
 */
public class BaseObject {
}
